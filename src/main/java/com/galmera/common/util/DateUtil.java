/*
 * format builds a new SimpleDateFormat on each call with the default locale and time zone;
 * isMobile returns false for null and otherwise needs the whole string to match, not just a part.
 */
package com.galmera.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化与手机号校验
 */
public class DateUtil {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
