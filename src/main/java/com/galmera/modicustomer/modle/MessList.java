/*
 * Carries a title and its added-time text as two strings, and each setter stores its argument
 * unchanged, null included.
 */
package com.galmera.modicustomer.modle;

public class MessList {
    private String Title;
    private String AddDateTime;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAddDateTime() {
        return AddDateTime;
    }

    public void setAddDateTime(String addDateTime) {
        AddDateTime = addDateTime;
    }
}
