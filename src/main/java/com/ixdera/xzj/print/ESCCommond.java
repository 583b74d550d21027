/*
 * Builds raw ESC/POS command byte arrays for alignment, bold, character size, line feeds, line
 * spacing and paper cutting. byteMerger concatenates a list of such arrays, in list order, into
 * one buffer for the printer.
 */
package com.ixdera.xzj.print;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * ESC/POS 打印指令
 */
public class ESCCommond {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    public static byte[] alignLeft() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] alignCenter() {
        return new byte[]{ESC, 'a', 1};
    }

    public static byte[] alignRight() {
        return new byte[]{ESC, 'a', 2};
    }

    public static byte[] boldOn() {
        return new byte[]{ESC, 'E', 1};
    }

    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0};
    }

    /** 放大字体：size 为宽、高的倍数(1-8)，1 为正常大小 */
    public static byte[] fontSizeSetBig(int size) {
        // size is clamped to 1..8 and reduced by one. The high nibble sets the width multiplier
        // and the low nibble the height: size 2 gives 0x11 (double both), and size 9 is clamped to
        // 8, giving 0x77.
        int n = Math.max(1, Math.min(8, size)) - 1;
        return new byte[]{GS, '!', (byte) (n << 4 | n)};
    }

    /** 取消放大，回到正常大小；size 为之前放大的倍数 */
    public static byte[] fontSizeSetSmall(int size) {
        return new byte[]{GS, '!', 0};
    }

    /** number 个换行 */
    public static byte[] nextLine(int number) {
        // A negative count gives an empty array.
        byte[] bytes = new byte[Math.max(0, number)];
        java.util.Arrays.fill(bytes, LF);
        return bytes;
    }

    /** 行高(点) */
    public static byte[] setLineHeight(byte height) {
        return new byte[]{ESC, '3', height};
    }

    /** 走纸并半切 */
    public static byte[] feedPaperCutPartial() {
        // GS V with m = 66 feeds to the cutting position plus n units, with n = 0 here, then makes
        // a partial cut.
        return new byte[]{GS, 'V', 66, 0};
    }

    /** 依次拼接 */
    public static byte[] byteMerger(List<byte[]> list) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] b : list) {
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }
}
