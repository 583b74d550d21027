/*
 * Builds yyyy-MM-dd date strings for today, tomorrow, this week's Monday and the first of this
 * month. Each method starts from a fresh Calendar in the default time zone, shifts it, and passes
 * it to the one private formatter.
 */
package com.ixdera.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 单据日期、报表日期，格式 yyyy-MM-dd
 */
public class GetTimeUtils {

    private static String format(Calendar calendar) {
        // SimpleDateFormat 不是线程安全的，每次新建
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 今天
     */
    public static String data() {
        return format(Calendar.getInstance());
    }

    /**
     * 明天，要货单的默认到货日期
     */
    public static String data_1() {
        Calendar calendar = Calendar.getInstance();
        // Adding a day rolls over month and year ends, so Dec 31 becomes Jan 1 of the next year.
        calendar.add(Calendar.DATE, 1);
        return format(calendar);
    }

    /**
     * 本周一（周一为一周的第一天，周日算上一周）
     */
    public static String getWeekMonday() {
        Calendar calendar = Calendar.getInstance();
        // 周一为0，周日为6
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DATE, -offset);
        return format(calendar);
    }

    /**
     * 本月1号
     */
    public static String getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Only the day field changes, so the year and month stay those of the current date.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }
}
