/*
 * Plain data holder with a numeric id, title, image address and link, set field by field or in one
 * constructor call.
 */
package com.ixlalia.modboats.model;

public class MoreItem {
    public int id;
    public String title;
    public String imageUrl;
    public String url;

    public MoreItem() {
    }

    public MoreItem(int id, String title, String imageUrl, String url) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
