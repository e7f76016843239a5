/*
 * Plain data holder for one skin: its title, file address and preview image address, as
 * ListAvatarActivity fills them.
 */
package com.ixlalia.modboats.model;

public class SkinItem {
    public String title;
    public String url;
    public String imageUrl;

    public SkinItem() {
    }

    public SkinItem(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
