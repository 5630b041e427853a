/*
 * Holds one hour for the booking-time picker; 7 renders as "07点" via toString and as "07" via
 * getHour.
 */
package com.galmera.modicustomer.modle;

/**
 * 预约用车中的小时
 */
public class AppoHour {

	private int hour;

	public AppoHour() {
		super();
	}

	public AppoHour(int hour) {
		super();
		this.hour = hour;
	}

	@Override
	public String toString() {
		return hour < 10 ? "0" + hour + "点" : hour + "点";
	}

	public String getHour() {
		return hour < 10 ? "0" + hour : "" + hour;
	}

}
