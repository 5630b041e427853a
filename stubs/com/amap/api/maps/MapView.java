/*
 * Unlike AMap's MapView, which draws markers and lines inside its own rendered map surface, this
 * stub makes every marker a child TextView placed in onLayout and paints lines in dispatchDraw, so
 * camera and marker changes show only after the requestLayout and invalidate calls made here.
 */
package com.amap.api.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AMap's 3D MapView: the real one renders tiles with native GL libraries and AMap's
 * service, which can't be had here. It shows a plain area where the map would be, with each
 * marker as a small label (its title) and each polyline as a plain line, placed by a Web Mercator
 * projection around the camera.
 */
public class MapView extends FrameLayout {

    private static final String KEY_LAT = "amap.camera.lat";
    private static final String KEY_LON = "amap.camera.lon";
    private static final String KEY_ZOOM = "amap.camera.zoom";
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private AMap map;
    private final Map<Marker, TextView> markers = new LinkedHashMap<Marker, TextView>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 相机：中心点与缩放级别（未移动前停在北京上空，和真地图一样）
    private LatLng cameraTarget = new LatLng(39.908823, 116.397470);
    private float cameraZoom = 10f;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            cameraTarget = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LON));
            cameraZoom = savedInstanceState.getFloat(KEY_ZOOM);
        }
    }

    /**
     * onResume, onPause and onDestroy do nothing in this stub, whereas AMap's MapView uses them to
     * run and release its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Keeps the camera, which onCreate puts back; markers and lines belong to the caller. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(KEY_LAT, cameraTarget.latitude);
        outState.putDouble(KEY_LON, cameraTarget.longitude);
        outState.putFloat(KEY_ZOOM, cameraZoom);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    // ---- used by AMap, Marker and Polyline ----

    Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        label.setBackgroundColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        label.setText(marker.getTitle() != null ? marker.getTitle() : "");
        if (marker.getIcon() != null) {
            try {
                label.setCompoundDrawablesWithIntrinsicBounds(0, marker.getIcon().getResourceId(), 0, 0);
            } catch (Resources.NotFoundException e) {
                // 图标不存在时只显示标题
            }
        } else if (marker.getTitle() == null) {
            label.setText("●");
        }
        label.setVisibility(marker.isVisible() ? View.VISIBLE : View.GONE);
        markers.put(marker, label);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void removeMarker(Marker marker) {
        TextView label = markers.remove(marker);
        if (label != null) {
            removeView(label);
        }
    }

    public void markerChanged(Marker marker) {
        TextView label = markers.get(marker);
        if (label != null) {
            label.setVisibility(marker.isVisible() ? View.VISIBLE : View.GONE);
            requestLayout();
        }
    }

    List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers.keySet());
    }

    Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        invalidate();
        return line;
    }

    public void removePolyline(Polyline line) {
        if (polylines.remove(line)) {
            invalidate();
        }
    }

    void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            if (update.target != null) {
                cameraTarget = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                cameraZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        requestLayout();
        invalidate();
    }

    // ---- projection ----

    /** Web Mercator, 0..1 on both axes, y growing southwards. */
    private static double mercX(double lon) {
        return (lon + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double r = Math.toRadians(lat);
        return (1.0 - Math.log(Math.tan(r) + 1.0 / Math.cos(r)) / Math.PI) / 2.0;
    }

    private static double latOfMercY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }

    private double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom) * getResources().getDisplayMetrics().density;
    }

    private float screenX(LatLng p) {
        return (float) ((mercX(p.longitude) - mercX(cameraTarget.longitude)) * worldSize(cameraZoom) + getWidth() / 2.0);
    }

    private float screenY(LatLng p) {
        return (float) ((mercY(p.latitude) - mercY(cameraTarget.latitude)) * worldSize(cameraZoom) + getHeight() / 2.0);
    }

    /** Centres the bounds and, once the map has a size, zooms so they fit inside the padding. */
    private void fitBounds(LatLngBounds bounds, int padding) {
        double x0 = mercX(bounds.southwest.longitude);
        double x1 = mercX(bounds.northeast.longitude);
        double y0 = mercY(bounds.northeast.latitude);
        double y1 = mercY(bounds.southwest.latitude);
        cameraTarget = new LatLng(latOfMercY((y0 + y1) / 2.0), (x0 + x1) / 2.0 * 360.0 - 180.0);
        int w = getWidth() - 2 * padding;
        int h = getHeight() - 2 * padding;
        if (w <= 0 || h <= 0 || (x1 - x0 == 0 && y1 - y0 == 0)) {
            return;
        }
        double unit = worldSize(0f);
        double scale = Math.min(x1 > x0 ? w / ((x1 - x0) * unit) : Double.MAX_VALUE,
                y1 > y0 ? h / ((y1 - y0) * unit) : Double.MAX_VALUE);
        float zoom = (float) (Math.log(scale) / Math.log(2.0));
        cameraZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<Marker, TextView> e : markers.entrySet()) {
            Marker marker = e.getKey();
            TextView label = e.getValue();
            if (label.getVisibility() == View.GONE || marker.getPosition() == null) {
                continue;
            }
            int w = label.getMeasuredWidth();
            int h = label.getMeasuredHeight();
            int x = Math.round(screenX(marker.getPosition()) - marker.getAnchorU() * w);
            int y = Math.round(screenY(marker.getPosition()) - marker.getAnchorV() * h);
            label.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Polyline line : polylines) {
            List<LatLng> points = line.getPoints();
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < points.size(); i++) {
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                canvas.drawLine(screenX(a), screenY(a), screenX(b), screenY(b), linePaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
