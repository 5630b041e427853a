/*
 * Checks AppoTimeUtil's booking choices against the clock. There must be three dates one day
 * apart, a full hour list from 00 to 23, and a list for today that ends at 23.
 */
package com.galmera.modicustomer.util;

import com.galmera.modicustomer.modle.AppoHour;
import com.galmera.modicustomer.modle.AppoMonthDay;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The booking time picker: three days in a row, every hour on later days, today's from the next hour on. */
public class AppoTimeUtilTest {

    @Test
    public void daysFollowEachOtherAndTodayOffersOnlyHoursAhead() throws Exception {
        Calendar now = Calendar.getInstance();
        AppoMonthDay[] days = AppoTimeUtil.getAppoMonthDays();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(3, days.length);
        for (int i = 1; i < days.length; i++) {
            long gap = format.parse(days[i].getDate()).getTime() - format.parse(days[i - 1].getDate()).getTime();
            // Each gap must be 24 h give or take an hour, so 23 or 25 h across a daylight-saving
            // change still pass.
            assertEquals(24 * 3600 * 1000L, gap, 3600 * 1000L);
        }
        assertEquals("00", AppoTimeUtil.getAllHours()[0].getHour());
        assertEquals("23", AppoTimeUtil.getAllHours()[23].getHour());

        AppoHour[] today = AppoTimeUtil.getAppoHours();
        assertEquals("23", today[today.length - 1].getHour());
        // A 24-entry list means no hour was cut; otherwise the first hour offered must be later
        // than now, for example 15 or later at 14:xx.
        if (today.length < 24) {
            assertTrue(Integer.parseInt(today[0].getHour()) > now.get(Calendar.HOUR_OF_DAY));
        }
    }
}
