/*
 * Formats the current date as yyyy-MM-dd, building a new formatter on each call.
 */
package com.ixdera.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String data() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
