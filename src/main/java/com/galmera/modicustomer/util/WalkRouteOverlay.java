/*
 * Draws a walking route from an AMap WalkPath on an AMap map, building on RouteOverlay. drawRoute
 * rebuilds the line options from the current colour and width. It adds the start point, every
 * point of each step's polyline and the end point, and places a step marker at each step's first
 * point. It then removes old start and end markers, adds new ones, adds via-point markers and
 * passes the line to addPolyline. markersVisible links setMarkersVisible with later via markers;
 * static helpers measure spherical distance and interpolate points.
 */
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
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.galmera.modicustomer.R;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {
	private WalkPath walkPath;
	private List<LatLonPoint> viaPoints;
	private List<TMC> tmcs;
	private List<LatLng> points;
	private PolylineOptions polylineOptions;
	private List<Marker> markers = new ArrayList<Marker>();
	private boolean markersVisible = true;
	private PolylineOptions cachedOptions = null;
	private boolean showTraffic = true;
	private float lineWidth = 10f;
	private Context context;

	public WalkRouteOverlay(Context context,AMap amap, WalkPath walkPath,
			LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> viaPoints) {
		// toLatLng dereferences both points, so a null start or end point throws here.
		super(context);
		this.context= context;
		aMap = amap;
		this.walkPath = walkPath;
		this.startPoint = toLatLng(startPoint);
		this.endPoint = toLatLng(endPoint);
		this.viaPoints = viaPoints;
	}

	public void setShowTraffic(boolean showtraffic) {
		showTraffic = showtraffic;
	}

	@Override
	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	/**
	 * Set the line width before calling: initPolyline reads it once, and a width of 0 leaves the
	 * map untouched.
	 */
	public void drawRoute(){
		initPolyline();
		try {
			if (aMap != null) {
				if (lineWidth == 0) {
					return;
				}
				if (walkPath != null) {
					points = new ArrayList<LatLng>();
					tmcs = new ArrayList<TMC>();
					List<WalkStep> walkSteps = walkPath.getSteps();
					polylineOptions.add(startPoint);

					// A step with an empty polyline makes get(0) throw; the catch below prints it
					// and nothing from that step on is drawn.
					for (WalkStep step : walkSteps) {
						List<LatLonPoint> latlonpoints = step.getPolyline();
						LatLng startLatLng = toLatLng(latlonpoints.get(0));
						addStepMarker(step, startLatLng);

						for (LatLonPoint point : latlonpoints) {
							polylineOptions.add(toLatLng(point));
							points.add(toLatLng(point));
						}
					}
					polylineOptions.add(endPoint);
					// Old start and end markers are removed and nulled first, so a redraw does not
					// leave the previous pair on the map.
					if (startMarker != null) {
						startMarker.remove();
						startMarker = null;
					}

					if (endMarker != null) {
						endMarker.remove();
						endMarker = null;
					}
					addStartAndEndMarker();
					addViaMarkers();
					drawPolyline();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	private void initPolyline() {
		polylineOptions = null;
		polylineOptions = new PolylineOptions();
		polylineOptions.color(getRouteColor()).width(getLineWidth());
	}
	private void drawPolyline(){
		addPolyline(polylineOptions, true);
	}
	public void clearEndMarkers() {
		if (startMarker != null) {
			startMarker.remove();
		}
		if (endMarker != null) {
			endMarker.remove();
		}
	}

	private void handleSteps(List<WalkStep> walkStep) {
	}

	/**
	 * Maps the four Chinese congestion states (smooth, slow, congested, severely congested) to
	 * green, yellow, red and a dark red, and any other text to a fixed blue; a null status throws.
	 */
	private int getTrafficColor(String congestionStatus) {
		if (congestionStatus.equals("畅通"))
			return Color.GREEN;
		if (congestionStatus.equals("缓行"))
			return Color.YELLOW;
		if (congestionStatus.equals("拥堵"))
			return Color.RED;
		if (congestionStatus.equals("严重拥堵"))
			return Color.parseColor("#990033");
		return Color.parseColor("#537edc");
	}
	public LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}
	private void addStepMarker(WalkStep step, LatLng position) {
		addNodeMarker(new MarkerOptions()
				.position(position)
				.title(
						"方向:" + step.getAction() + "\n" + "道路:"
								+ step.getRoad()).snippet(step.getInstruction()).visible(nodesVisible).anchor(0.5f,0.5f)
				.icon(getStepIcon()));
	}
	/**
	 * The bounds cover the start, end and every via point; the points of the walked steps are not
	 * added.
	 */
	@Override
	protected LatLngBounds getLatLngBounds(){
		LatLngBounds.Builder builder = LatLngBounds.builder();
		builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
		builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
		if(viaPoints != null && viaPoints.size() > 0){
			for(int i = 0; i < viaPoints.size(); i++){
				builder.include(new LatLng(viaPoints.get(i).getLatitude(), viaPoints.get(i).getLongitude()));
			}
		}
		return builder.build();
	}
	/**
	 * The flag is also stored, so via markers added by a later drawRoute get the same visibility.
	 */
	public void setMarkersVisible(boolean visible) {
		try {
			markersVisible = visible;
			if (markers != null && markers.size() > 0) {
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).setVisible(visible);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	private void addViaMarkers(){
		if (viaPoints != null && viaPoints.size() > 0) {
			for(int i = 0; i < viaPoints.size(); i++){
				LatLonPoint point = viaPoints.get(i);
				// Null via points are skipped; each marker is kept in markers so that
				// setMarkersVisible and removeFromMap can reach it.
				if(point != null){
					markers.add(aMap.addMarker((new MarkerOptions()).position(new LatLng(point.getLatitude(), point.getLongitude()))
							.visible(markersVisible)
							.icon(getThroughIcon()).title("途经点")));
				}

			}
		}
	}
	private BitmapDescriptor getThroughIcon(){
		return BitmapDescriptorFactory
				.fromResource(R.drawable.amap_through);
	}
	public static int getDistance(LatLng p1, LatLng p2) {
		return getSphericalDistance(p1.longitude, p1.latitude, p2.longitude,
				p2.latitude);
	}
	/**
	 * Treats each point as a unit vector (cos lat cos lon, cos lat sin lon, sin lat) and takes the
	 * chord between them; 0.0174532925… is π/180. Example: two equator points one degree of
	 * longitude apart give a chord of about 0.017453, and asin(0.0087265) ≈ 0.0087266 times the
	 * diameter ≈ 111195 metres; the int cast truncates.
	 */
	public static int getSphericalDistance(double longitude, double latitude,
			double longitude2, double latitude2) {
		double lonRad = 0.01745329251994329 * longitude;
		double latRad = 0.01745329251994329 * latitude;
		double lonRad2 = 0.01745329251994329 * longitude2;
		double latRad2 = 0.01745329251994329 * latitude2;

		double slon = Math.sin(lonRad);
		double slat = Math.sin(latRad);
		double clon = Math.cos(lonRad);
		double clat = Math.cos(latRad);
		double slon2 = Math.sin(lonRad2);
		double slat2 = Math.sin(latRad2);
		double clon2 = Math.cos(lonRad2);
		double clat2 = Math.cos(latRad2);
		double[] delta = new double[3];
		delta[0] = clon * clat - clon2 * clat2;
		delta[1] = clat * slon - clat2 * slon2;
		delta[2] = slat - slat2;

		// arc length from the chord between both points, scaled by the earth's diameter in metres
		return (int) (Math.asin(Math.sqrt(delta[0] * delta[0] + delta[1] * delta[1]
						+ delta[2] * delta[2]) / 2.0) * 1.27420015798544E07);
	}
	/**
	 * Moves length metres from p1 toward p2 by interpolating the degree values linearly: a
	 * distance of 1000 and a length of 250 give a fraction of 0.25. If p1 equals p2 the distance
	 * is 0 and the double division yields Infinity or NaN coordinates.
	 */
	public static LatLng interpolatePoint(LatLng p1, LatLng p2, double length) {
		double fraction = length / getDistance(p1, p2);
		return new LatLng(p1.latitude + fraction * (p2.latitude - p1.latitude), p1.longitude
				+ fraction * (p2.longitude - p1.longitude));
	}
	@Override
	public void removeFromMap() {
		try {
			super.removeFromMap();
			if (markers != null && markers.size() > 0) {
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).remove();
				}
				// Clearing the list keeps a later setMarkersVisible from touching removed markers.
				markers.clear();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
