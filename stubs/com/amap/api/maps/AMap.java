package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Stand-in for AMap's AMap controller (AMap's map SDK is a native renderer that can't be had
 * here). It keeps the markers, lines and camera of its MapView, which shows them plainly.
 */
public class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        return mapView.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return mapView.addPolyline(options);
    }

    /** The stand-in does not animate: the camera goes straight to the new place. */
    public void animateCamera(CameraUpdate update) {
        mapView.moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        mapView.moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The markers added and not yet removed, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return mapView.getMarkers();
    }
}
