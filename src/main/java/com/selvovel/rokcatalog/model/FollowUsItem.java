package com.selvovel.rokcatalog.model;

/**
 * A row of the follow-us list: an image resource, a title and subtitle, and the page it opens.
 */
public class FollowUsItem {
    private int image;
    private String title;
    private String subTitle;
    private String url;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
