package com.galmera.modicustomer.util;

import com.galmera.modicustomer.modle.AppoHour;
import com.galmera.modicustomer.modle.AppoMinute;
import com.galmera.modicustomer.modle.AppoMonthDay;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AppoTimeUtil {
	/**
	 * 获取可以预约的月和日
	 */
	public static AppoMonthDay[] getAppoMonthDays() {
		// Gives three consecutive bookable days. From 22:46 on, when getAppoHours has no hour left
		// today, today is skipped so the list starts tomorrow. The third constructor argument is
		// the position, 1 to 3.
		AppoMonthDay[] appoMonthDays = new AppoMonthDay[3];
		Calendar calendar = new GregorianCalendar();
		int offset = 0;
		if(calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE) > 22 * 60 + 45){
			offset = 1;
		}
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		int month = calendar.get(Calendar.MONTH)+1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int year = calendar.get(Calendar.YEAR);
		appoMonthDays[0] = new AppoMonthDay(month,day,1,year);

		// Each day comes from a fresh calendar moved by the offset, so Calendar.add handles month
		// and year rollover. Example: at 23:30 on 31 Dec the days are 1, 2 and 3 Jan of the next
		// year.
		Calendar calendar1 = new GregorianCalendar();
		calendar1.add(Calendar.DAY_OF_MONTH, offset + 1);
		int month1 = calendar1.get(Calendar.MONTH)+1;
		int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
		int year1 = calendar1.get(Calendar.YEAR);
		appoMonthDays[1] = new AppoMonthDay(month1,day1,2,year1);

		Calendar calendar2 = new GregorianCalendar();
		calendar2.add(Calendar.DAY_OF_MONTH, offset + 2);
		int month2 = calendar2.get(Calendar.MONTH)+1;
		int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
		int year2 = calendar2.get(Calendar.YEAR);
		appoMonthDays[2] = new AppoMonthDay(month2,day2,3,year2);

		return appoMonthDays;
	}

	/**
	 * 获取可以预约的小时
	 */
	public static AppoHour[] getAppoHours() {
		AppoHour[] h;
		Calendar c = new GregorianCalendar();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// Booking starts at the next hour, or the hour after that once past :45. Example: 10:45
		// gives 11 to 23, and 10:46 gives 12 to 23. When the result reaches 24, as from 22:46 on, when
		// the day list starts tomorrow, all 24 hours are offered.
		if (c.get(Calendar.MINUTE) > 45) {
			hour = hour + 2;
		}else{
			hour = hour + 1;
		}
		if(hour >= 24){
			h =  getAllHours();
		}else{
			h = new AppoHour[24-hour];
			for (int i = 0; i < 24-hour; i++) {
				h[i] = new AppoHour(i+hour);
			}
		}

		return h;
	}

	public static AppoHour[] getAllHours() {
		AppoHour[] h = new AppoHour[24];
		for (int i = 0; i < 24; i++) {
			h[i] = new AppoHour(i);
		}
		return h;
	}

	/**
	 * 获取可以预约的分钟
	 */
	public static AppoMinute[] getAppoMinutes() {
		// Twelve choices: 0, 5, 10 and so on up to 55.
		AppoMinute[] appoMinutes = new AppoMinute[12];
		for (int i = 0; i < 12; i++) {
			appoMinutes[i] = new AppoMinute(i*5);
		}
		return appoMinutes;
	}
}
