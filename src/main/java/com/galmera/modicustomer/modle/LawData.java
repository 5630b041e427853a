/*
 * Holds one item's title, URL, HTML body, image reference and added time as plain strings. Each
 * getter and setter pair passes its value through unchanged, null included.
 */
package com.galmera.modicustomer.modle;

public class LawData {
    private String Title;
    private String Url;
    private String Html;
    private String Img;
    /**
     * The time is plain text, so any sorting or formatting of it must be done by whoever reads it.
     */
    private String AddDateTime;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getHtml() {
        return Html;
    }

    public void setHtml(String html) {
        Html = html;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getAddDateTime() {
        return AddDateTime;
    }

    public void setAddDateTime(String addDateTime) {
        AddDateTime = addDateTime;
    }
}
