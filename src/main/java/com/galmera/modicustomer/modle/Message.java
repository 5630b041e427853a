/*
 * Holds one entry of Key, KName, KValue, Img and Mome strings. Its accessors store and return each
 * value as given, with nothing checked, trimmed or converted.
 */
package com.galmera.modicustomer.modle;

public class Message {
    /**
     * Nothing here makes Key unique or non-null, so any lookup by key is up to the caller.
     */
    private String Key;
    private String KName;
    private String KValue;
    private String Img;
    private String Mome;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getKName() {
        return KName;
    }

    public void setKName(String kName) {
        KName = kName;
    }

    public String getKValue() {
        return KValue;
    }

    public void setKValue(String kValue) {
        KValue = kValue;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getMome() {
        return Mome;
    }

    public void setMome(String mome) {
        Mome = mome;
    }
}
