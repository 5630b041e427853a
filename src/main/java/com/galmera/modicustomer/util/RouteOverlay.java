package com.galmera.modicustomer.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.galmera.modicustomer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上一条路线的基类：起点、终点标记，沿途的节点标记和路线本身，并能把它们一起从地图上移除。
 * 子类设置 aMap、startPoint、endPoint 后画出具体的路线。
 */
public class RouteOverlay {
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /** 节点标记是否显示，新加的节点标记也按这个值 */
    protected boolean nodesVisible = true;
    private final Context context;

    private final List<Marker> nodeMarkers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();

    public RouteOverlay(Context context) {
        this.context = context;
    }

    /** 路线的宽度（像素） */
    public float getLineWidth() {
        return 18f;
    }

    /** 路线的颜色 */
    protected int getRouteColor() {
        return Color.parseColor("#537edc");
    }

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_start);
    }

    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_end);
    }

    /**
     * 步行路线每一步的节点图标
     */
    protected BitmapDescriptor getStepIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_man);
    }

    /** Adds the start and end markers at startPoint and endPoint, keeping them in startMarker and endMarker. */
    protected void addStartAndEndMarker() {
        startMarker = aMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(getStartIcon()).title("起点"));
        endMarker = aMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(getEndIcon()).title("终点"));
    }

    /** Adds a node marker; it is taken off by removeFromMap and follows setNodeIconVisibility. */
    protected void addNodeMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            nodeMarkers.add(marker);
        }
    }

    /**
     * Draws a line. With keep true the overlay keeps it, so removeFromMap takes it off the map;
     * otherwise it stays until the caller removes it.
     */
    protected Polyline addPolyline(PolylineOptions options, boolean keep) {
        if (options == null) {
            return null;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (keep && polyline != null) {
            polylines.add(polyline);
        }
        return polyline;
    }

    /** The box around the route: start and end. */
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return builder.build();
    }

    /** Takes the start and end markers, the node markers and the kept lines off the map. */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : nodeMarkers) {
            marker.remove();
        }
        nodeMarkers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }
}
