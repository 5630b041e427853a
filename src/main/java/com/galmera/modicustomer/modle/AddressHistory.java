package com.galmera.modicustomer.modle;

/**
 * 地址搜索历史（存在 "search_his" 里，JSON 的键就是字段名）
 */
public class AddressHistory {

	// 地址
	private String address;
	// 地点名称
	private String key;
	// 纬度
	private String lat;
	// 经度
	private String lon;

	public String getAddress() {
		return address;
	}

	public String getKey() {
		return key;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}
}
