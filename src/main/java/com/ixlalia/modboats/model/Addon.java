/*
 * Plain data holder for one add-on entry, filled field by field after the empty constructor or all
 * at once through the six-argument one.
 */
package com.ixlalia.modboats.model;

public class Addon {
    public String title;
    public String url;
    public String urlB;
    public String urlR;
    public String imageUrl;
    public String description;

    public Addon() {
    }

    public Addon(String title, String url, String urlB, String urlR, String imageUrl, String description) {
        this.title = title;
        this.url = url;
        this.urlB = urlB;
        this.urlR = urlR;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
