/*
 * String and view-text checks: emptiness that also covers TextViews and collections, password,
 * emoji and character-set validation, left padding, and inserting text at an EditText's cursor.
 * The patterns are compiled once in static fields and reused on each call.
 */
package com.ixdera.utils;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * The two lookaheads reject strings made only of digits or only of letters: "abc123" passes,
     * while "123456" and "abcdef" fail.
     */
    private static final Pattern PWD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    /**
     * The pattern allows zero characters, so an empty string counts as normal.
     */
    private static final Pattern NORMAL = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9\\s,.，。、：:;；!！?？()（）\\-_/#@*+=]*$");
    /**
     * Used with find, so a single listed character anywhere in the string is enough.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*+=|{}':;,\\[\\].<>/?！￥…&*（）—【】‘；：”“’。，、？\\\\]");

    /** null, blank text, an empty field or an empty collection */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof TextView) {
            // Also covers EditText, a TextView subclass; text that is only whitespace counts as
            // empty.
            return ((TextView) o).getText().toString().trim().isEmpty();
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map) o).isEmpty();
        }
        String s = o.toString().trim();
        // The literal text "null", after trimming, also counts as empty.
        return s.isEmpty() || "null".equals(s);
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /** 6-16 位数字、字母组合 */
    public static boolean checkPwd(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }

    /** 是否含有 emoji（代理对字符） */
    public static boolean isEMOJIChar(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Surrogate chars catch any character outside the Basic Multilingual Plane; the 0x2600
            // to 0x27BF range adds symbols that sit inside it.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /** 只含汉字、字母、数字和常用标点 */
    public static boolean isNormal(String s) {
        // null is treated as normal.
        return s == null || NORMAL.matcher(s).matches();
    }

    public static boolean isSpecialChar(String s) {
        return s != null && SPECIAL.matcher(s).find();
    }

    /** 左边补空格到 len 位 */
    public static String fillWithLeftBlank(String s, int len) {
        StringBuilder sb = new StringBuilder();
        // No padding is added when s already has len or more characters, and s is never cut.
        // fillWithLeftBlank("12", 5) gives "   12". s must not be null.
        for (int i = s.length(); i < len; i++) {
            sb.append(' ');
        }
        return sb.append(s).toString();
    }

    /** 在光标处插入文字 */
    public static void insert(EditText et, String s) {
        // A negative index, meaning no cursor, is treated as 0, so the text goes at the start.
        int start = Math.max(et.getSelectionStart(), 0);
        int end = Math.max(et.getSelectionEnd(), 0);
        // Replacing the ordered range overwrites a selection or, when start equals end, inserts at
        // the cursor.
        et.getText().replace(Math.min(start, end), Math.max(start, end), s);
    }
}
