package com.amap.api.services.core;

/**
 * Stand-in for AMap search's PoiItem (AMap's search SDK needs AMap's web service, which can't be
 * had here): one place found by the stand-in PoiSearch. The snippet is the address.
 */
public class PoiItem {

    private final LatLonPoint point;
    private final String title;
    private final String snippet;

    public PoiItem(LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
