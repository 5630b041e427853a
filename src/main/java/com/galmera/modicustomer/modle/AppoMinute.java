/*
 * Holds one minute for the booking-time picker; 5 becomes "05分" via toString and "05" via
 * getMinute, while 10 and above stay unpadded.
 */
package com.galmera.modicustomer.modle;

/**
 * 预约用车中的分钟
 */
public class AppoMinute {

	private int minute;

	public AppoMinute() {
		super();
	}

	public AppoMinute(int minute) {
		super();
		this.minute = minute;
	}

	@Override
	public String toString() {
		return minute < 10 ? "0" + minute + "分" : minute + "分";
	}

	public String getMinute() {
		return minute < 10 ? "0" + minute : "" + minute;
	}

}
