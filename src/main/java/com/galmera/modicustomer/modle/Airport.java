/*
 * Named airport whose coordinates are stored as text and turned into a map point on demand.
 */
package com.galmera.modicustomer.modle;

import com.amap.api.maps.model.LatLng;

/**
 * 机场：名称与坐标（接送机的选择轮显示名称）
 */
public class Airport {

	private String name;
	// 纬度
	private String lat;
	// 经度
	private String lon;

	public Airport(String name, String lat, String lon) {
		super();
		this.name = name;
		this.lat = lat;
		this.lon = lon;
	}

	public String getName() {
		return name;
	}

	/**
	 * Both strings are parsed on each call, so a null or non-numeric coordinate throws here.
	 */
	public LatLng getPoint() {
		return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
	}

	@Override
	public String toString() {
		return name;
	}
}
