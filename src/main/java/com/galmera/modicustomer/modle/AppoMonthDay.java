package com.galmera.modicustomer.modle;

/**
 * 预约用车中的月份+日
 */
public class AppoMonthDay {

	private int month;
	private int hour;
	private int type; // 1今天，2明天,3后天
	private int year;

	public AppoMonthDay() {
		super();
	}

	public AppoMonthDay(int month, int hour, int type, int year) {
		super();
		this.month = month;
		this.hour = hour;
		this.type = type;
		this.year = year;
	}

	@Override
	public String toString() {
		// hour is printed as the day of the month, both here and in getDate.
		String month1 = month < 10 ? "0" + month : "" + month;
		String hour1 = hour < 10 ? "0" + hour : "" + hour;
		// Any type other than 1 or 2 is shown as 后天.
		return type == 1 ? "今天" + month1 + "月" + hour1 + "日" : type == 2 ? "明天"
				+ month1 + "月" + hour1 + "日" : "后天" + month1 + "月" + hour1 + "日";
	}

	public String getDate() {
		String month1 = month < 10 ? "0" + month : "" + month;
		String hour1 = hour < 10 ? "0" + hour : "" + hour;
		// Month 3 and hour 7 give the year followed by "-03-07".
		return year + "-" + month1 + "-" + hour1;
	}

}
