package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (AMap's map SDK can't be had here). The stand-in map draws no
 * buttons or controls, so there is nothing for these switches to show or hide.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
