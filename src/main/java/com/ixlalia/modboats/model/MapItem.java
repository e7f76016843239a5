/*
 * Plain data holder for one map entry, filled field by field after the empty constructor or all at
 * once through the four-argument one.
 */
package com.ixlalia.modboats.model;

public class MapItem {
    public String title;
    public String downloadUrl;
    public String imageUrl;
    public String description;

    public MapItem() {
    }

    public MapItem(String title, String downloadUrl, String imageUrl, String description) {
        this.title = title;
        this.downloadUrl = downloadUrl;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
