/*
 * Rounds numeric values to fixed decimal places with half-up BigDecimal rounding, and checks
 * whether a number string has too many digits before its decimal point. The TYPE constants pick
 * which MAX limit isNormalLength applies. formatMoney and formatNumber are keepPrecision with two
 * and four places.
 */
package com.ixdera.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 对于价格，金额，数字的操作操作集合,只做保留小数点位数
 * **/
public class NumberUtils {
    public static final int TYPE_PRICE = 0;

    public static final int TYPE_MONEY = 1;

    public static final int TYPE_NUMBER = 2;
    /**
     * 支持小数点后4位
     */
    public static final int NUMBER_DEC_LENGTH = 4;
    /**
     * 支持小数点后2位
     */
    public static final int MONEY_DEC_LENGTH = 2;

    /**
     * 数字精确到点前15位
     */
    public static final int MAX_NUMBER_LENGTH = 15;
    /**
     * 要求金额精确到点前13位
     */
    public static final int MAX_MONEY_LENGTH = 13;
    /**
     * 要求价格精确到点前13位
     */
    public static final int MAX_PRICE_LENGTH = 13;

    /**
     * Zero returns "0.00" directly; other values use a pattern with two forced decimals and no
     * grouping, so 1234.5 prints "1234.50".
     */
    public static String toNormalStr(double d){
        String str = "0.00";
        if(d!=0){
            DecimalFormat df = new DecimalFormat("########.00");
            str = df.format(d);
        }
        return str;
    }
    /**
     * 判断数字是否是正常长度,长度已经最大值为准
     * @param number
     * @param type
     * @return
     */
    public static boolean isNormalLength(String number,int type){
        // The digits allowed before the point are the MAX value minus 5: 8 for price and money, 10
        // for numbers. With a point, its index is compared, so money "123456789.1" (index 9)
        // fails; without one, the trimmed length is compared, so "12345678" passes. An unknown
        // type keeps max_length 0, a limit of -5, so every input fails.
        int max_length=TYPE_PRICE;
        boolean result=true;
        switch(type){
            case TYPE_PRICE:
                max_length=MAX_PRICE_LENGTH;
                break;
            case TYPE_MONEY:
                max_length=MAX_MONEY_LENGTH;
                break;
            case TYPE_NUMBER:
                max_length=MAX_NUMBER_LENGTH;
                break;
        }
        if(number.contains(".")) {
            int point_index=number.indexOf(".");
            if(type==TYPE_NUMBER){
                if((max_length-5)<point_index) {
                    result=false;
                }
            }else{
                if((max_length-5)<point_index) {
                    result=false;
                }
            }
        }else {
            if(type==TYPE_NUMBER){
                if((max_length-5)<number.trim().length()){
                    result=false;
                }
            }else{
                if((max_length-5)<number.trim().length()){
                    result=false;
                }
            }
        }
        return result;
    }

    /**
     * 保留2位小数点
     * @param number
     * @return
     */
    public static String formatMoney(String number){
        return keepPrecision(number, NumberUtils.MONEY_DEC_LENGTH);
    }
    /**
     * 保留4位小数点
     * @param number
     * @return
     */
    public static String formatNumber(String number){
        return keepPrecision(number, NumberUtils.NUMBER_DEC_LENGTH);
    }
    /**
     * 保留指定精度有效小数点位，四舍五入
     * @param number String类型的Number
     * @param precision 精度，即有效小数点位数
     * @return
     */
    public static String keepPrecision(String number, int precision) {
        // toPlainString avoids exponent notation: "2.345" at precision 2 gives "2.35" and "1E+3"
        // gives "1000.00". Text that is not a number throws NumberFormatException.
        BigDecimal numberB = new BigDecimal(number);
        numberB = numberB.setScale(precision, numberB.ROUND_HALF_UP);
        return numberB.toPlainString();
    }

    /**
     * 保留指定精度有效小数点位，四舍五入
     * @param number 数值
     * @param precision 精度，即有效小数点位数
     * @return
     */
    public static String keepPrecision(Number number, int precision) {
        // Goes through String.valueOf, so a Double such as 1.0E10 is parsed from its exponent
        // form, and a null argument becomes the text "null", which BigDecimal rejects.
        return keepPrecision(String.valueOf(number), precision);
    }
    /**
     * 保留指定精度有效小数点位，四舍五入
     * @param number 数值
     * @param precision 精度，即有效小数点位数
     * @return
     */
    public static double keepPrecision(double number, int precision) {
        // new BigDecimal(double) uses the exact binary value, so 2.675, which is stored slightly
        // below itself, rounds to 2.67 at precision 2.
        BigDecimal numberB = new BigDecimal(number);
        numberB = numberB.setScale(precision, numberB.ROUND_HALF_UP);
        return numberB.doubleValue();
    }
    /**
     * 保留指定精度有效小数点位，四舍五入
     * @param number 数值
     * @param precision 精度，即有效小数点位数
     * @return
     */
    public static float keepPrecision(float number, int precision) {
        BigDecimal numberB = new BigDecimal(number);
        numberB = numberB.setScale(precision, numberB.ROUND_HALF_UP);
        return numberB.floatValue();
    }
}
