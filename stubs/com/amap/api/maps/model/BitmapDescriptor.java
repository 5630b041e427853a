package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptor (AMap's map SDK can't be had here): remembers which
 * drawable a marker is drawn with.
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
