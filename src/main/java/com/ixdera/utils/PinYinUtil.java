/*
 * Builds an uppercase key for a name: letters are uppercased, digits are kept, and each Chinese
 * character is turned into a pinyin initial. It looks up the character's two-byte GBK code in a
 * table of ascending interval starts. The name falls into "#" when it yields nothing or its first
 * key is not a letter.
 */
package com.ixdera.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母，用于通讯录按字母分组排序。
 * 不带拼音库：GB2312 一级汉字按拼音排列，用各声母第一个字的编码区间查首字母；
 * 二级汉字和 GB2312 以外的字查不到。
 */
public class PinYinUtil {
    /**
     * A B C D E F G H J K L M N O P Q R S T W X Y Z 各自第一个字的 GB2312 编码，最后一个为一级汉字的上界
     */
    private static final int[] GB_BOUNDS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * Has one entry fewer than GB_BOUNDS, so LETTERS[i] names the interval from GB_BOUNDS[i] up to
     * GB_BOUNDS[i + 1].
     */
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    /**
     * The GBK charset is looked up once, on first need, and reused afterwards.
     */
    private static Charset gbk;

    /**
     * 每个汉字取拼音首字母，字母、数字转大写保留，其它字符忽略。
     * 如 "张三" 得 "ZS"，"abc王" 得 "ABCW"；不是以字母（或可识别的汉字）开头的返回 "#"
     */
    public static String getPinYin(String name) {
        if (name == null) {
            return "#";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Whitespace is skipped everywhere, so "张 三" gives the same "ZS" as "张三".
            if (Character.isWhitespace(c)) {
                continue;
            }
            char key = toKey(c);
            // Only the first kept key is tested: "3张" returns "#" because '3' is not a letter, and
            // "(张" returns "#" because '(' maps to 0.
            if (sb.length() == 0 && (key < 'A' || key > 'Z')) {
                // 首字不是字母，归入 "#"
                return "#";
            }
            // After the first key, characters mapping to 0 are dropped, so "张(三" still gives "ZS".
            if (key != 0) {
                sb.append(key);
            }
        }
        // An empty or all-whitespace name reaches here with nothing appended and gives "#".
        return sb.length() == 0 ? "#" : sb.toString();
    }

    /**
     * 字母转大写，数字不变，汉字转首字母，其它返回0
     */
    private static char toKey(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        if (c >= '0' && c <= '9') {
            return c;
        }
        // Characters outside the basic CJK block are not looked up at all.
        if (c < 0x4E00 || c > 0x9FA5) {
            return 0;
        }
        byte[] bytes;
        try {
            if (gbk == null) {
                gbk = Charset.forName("GBK");
            }
            bytes = String.valueOf(c).getBytes(gbk);
        } catch (Exception e) {
            return 0;
        }
        // A CJK character that GBK cannot encode does not come out as two bytes and is skipped.
        if (bytes.length != 2) {
            return 0;
        }
        // Masking with 0xFF undoes Java's signed bytes, so the first byte becomes the high byte of
        // an unsigned 16-bit code.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < LETTERS.length; i++) {
            // The search is linear over half-open intervals. A code below the first bound or at or
            // above the last bound matches none and falls through to 0.
            if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
