/*
 * Request bean for calling a car: an order type plus three places, namely the ordering party, the
 * pickup and the drop-off, each kept as a name with x and y values. Every value, including the
 * coordinates and the type, is a String, so number parsing and formatting happen outside this
 * class.
 */
package com.galmera.modicustomer.modle;

/**
 * 叫车数据
 */
public class CallCar {
	// 订单类型:0普通1预约
	private String OrderType;
	// 订单用户:或代订用户
	private String Orderplace;
	// 订单用户坐标:或代订用户坐标
	private String Orderplace_Point_x;
	// 订单用户坐标:或代订用户坐标
	private String Orderplace_Point_y;
	// 上车位置
	private String StartAddress;
	// 上车位置坐标
	private String StartAddress_Point_x;
	// 上车位置坐标经度
	private String StartAddress_Point_y;
	// 下车位置
	private String EndAddress;
	// 下车位置坐标
	private String EndAddress_Point_x;
	// 下车位置坐标经度
	private String EndAddress_Point_y;
	/**
	 * Because the type is a String, its "0" and "1" must be compared with equals, and no other
	 * value is rejected.
	 */
	public String getOrderType() {
		return OrderType;
	}
	public void setOrderType(String orderType) {
		OrderType = orderType;
	}
	public String getOrderplace() {
		return Orderplace;
	}
	public void setOrderplace(String orderplace) {
		Orderplace = orderplace;
	}
	/**
	 * Each x and y is set by its own call, so an instance can hold one coordinate of a point
	 * without the other.
	 */
	public String getOrderplace_Point_x() {
		return Orderplace_Point_x;
	}
	public void setOrderplace_Point_x(String orderplace_Point_x) {
		Orderplace_Point_x = orderplace_Point_x;
	}
	public String getOrderplace_Point_y() {
		return Orderplace_Point_y;
	}
	public void setOrderplace_Point_y(String orderplace_Point_y) {
		Orderplace_Point_y = orderplace_Point_y;
	}
	public String getStartAddress() {
		return StartAddress;
	}
	public void setStartAddress(String startAddress) {
		StartAddress = startAddress;
	}
	public String getStartAddress_Point_x() {
		return StartAddress_Point_x;
	}
	public void setStartAddress_Point_x(String startAddress_Point_x) {
		StartAddress_Point_x = startAddress_Point_x;
	}
	public String getStartAddress_Point_y() {
		return StartAddress_Point_y;
	}
	public void setStartAddress_Point_y(String startAddress_Point_y) {
		StartAddress_Point_y = startAddress_Point_y;
	}
	/**
	 * The drop-off fields start as null, and nothing here requires them to be set.
	 */
	public String getEndAddress() {
		return EndAddress;
	}
	public void setEndAddress(String endAddress) {
		EndAddress = endAddress;
	}
	public String getEndAddress_Point_x() {
		return EndAddress_Point_x;
	}
	public void setEndAddress_Point_x(String endAddress_Point_x) {
		EndAddress_Point_x = endAddress_Point_x;
	}
	public String getEndAddress_Point_y() {
		return EndAddress_Point_y;
	}
	public void setEndAddress_Point_y(String endAddress_Point_y) {
		EndAddress_Point_y = endAddress_Point_y;
	}
	


}
