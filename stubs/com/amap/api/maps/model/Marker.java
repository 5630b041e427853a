/*
 * setVisible and setPosition hand the change to the stub MapView, which hides or moves the label
 * at its next layout.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.MapView;

/**
 * Stand-in for AMap's Marker (AMap's map SDK can't be had here): a marker on the stand-in map,
 * which the MapView shows as a small label.
 */
public class Marker {

    private final MapView mapView;
    private final String title;
    private final float anchorU;
    private final float anchorV;
    private final BitmapDescriptor icon;
    private LatLng position;
    private boolean visible;

    public Marker(MapView mapView, MarkerOptions options) {
        this.mapView = mapView;
        this.title = options.getTitle();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.icon = options.getIcon();
        this.position = options.getPosition();
        this.visible = options.isVisible();
    }

    public void remove() {
        mapView.removeMarker(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        mapView.markerChanged(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.markerChanged(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
