package com.amap.api.maps.model;

import com.amap.api.maps.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's Polyline (AMap's map SDK can't be had here): a line drawn on the stand-in
 * map, holding a copy of the options it was added with.
 */
public class Polyline {

    private final MapView mapView;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(MapView mapView, PolylineOptions options) {
        this.mapView = mapView;
        this.points = new ArrayList<LatLng>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    public void remove() {
        mapView.removePolyline(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
