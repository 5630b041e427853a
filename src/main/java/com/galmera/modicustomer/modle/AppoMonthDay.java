/*
 * Holds a booking date with a day-offset type; toString builds the picker label and getDate builds
 * a year-month-day string, both padding month and day to two digits.
 */
package com.galmera.modicustomer.modle;

/**
 * 预约用车中的月份+日
 */
public class AppoMonthDay {

	private int month;
	private int day;
	private int type; // 1今天，2明天,3后天
	private int year;

	public AppoMonthDay() {
		super();
	}

	public AppoMonthDay(int month, int day, int type, int year) {
		super();
		this.month = month;
		this.day = day;
		this.type = type;
		this.year = year;
	}

	@Override
	public String toString() {
		String month1 = month < 10 ? "0" + month : "" + month;
		String day1 = day < 10 ? "0" + day : "" + day;
		// Any type other than 1 or 2, including the default 0, falls through to the third label.
		return type == 1 ? "今天" + month1 + "月" + day1 + "日" : type == 2 ? "明天"
				+ month1 + "月" + day1 + "日" : "后天" + month1 + "月" + day1 + "日";
	}

	public String getDate() {
		String month1 = month < 10 ? "0" + month : "" + month;
		String day1 = day < 10 ? "0" + day : "" + day;
		// Month 3 and day 7 give the year followed by "-03-07".
		return year + "-" + month1 + "-" + day1;
	}

}
