/*
 * Digit limits for the integer and decimal parts of money and number input fields.
 */
package com.ixdera.xzj.ui.format;

public class FormatConstant {
    public static final int LENGTH_MONEY = 8;//金额输入框最大位数

    public static final int LENGTH_NUMBER = 10;//数字输入框最大位数

    public static final int LENGTH_MONEY_DECIMAL = 2;//金额输入框小数最大位数

    public static final int LENGTH_NUMBER_DECIMAL = 4;//数字输入框小数最大位数
}
