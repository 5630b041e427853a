package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptorFactory (AMap's map SDK can't be had here).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
