/*
 * Tests whether a whole string is a mainland mobile number against one precompiled pattern; null
 * never matches.
 */
package com.ixdera.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtils {
    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileExact(String mobile) {
        return mobile != null && MOBILE_EXACT.matcher(mobile).matches();
    }
}
