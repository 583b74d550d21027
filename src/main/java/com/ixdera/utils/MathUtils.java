/*
 * Decimal arithmetic on numeric strings that may carry thousands separators. Each String operation
 * strips commas, computes with BigDecimal, rounds half-up to scale, and renders the result with
 * the grouped pattern from validate. round can also drop trailing zeros, and the double overload
 * of add returns a plain double.
 */
package com.ixdera.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {
    private MathUtils() {

    }
    
    /**
     * Example: "1,234.5" plus "0.005" at scale 2 gives 1234.505, which rounds to 1234.51 and
     * prints as "1,234.51".
     */
    public static String add(String v1, String v2,int scale) {
        v1 = removeComma(v1);
        v2 = removeComma(v2);
        String m_strFormat = validate(scale);
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal res = b1.add(b2).setScale(scale,BigDecimal.ROUND_HALF_UP);
        
        DecimalFormat mformat = new DecimalFormat(m_strFormat);
        return mformat.format(res);
    }
    
    /**
     * new BigDecimal(double) keeps the exact binary value of each argument, so the sum is rounded
     * from that value rather than from its decimal spelling.
     */
    public static double add(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    public static String sub(String v1, String v2,int scale) {
        v1 = removeComma(v1);
        v2 = removeComma(v2);
        String m_strFormat = validate(scale);
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal res = b1.subtract(b2).setScale(scale,BigDecimal.ROUND_HALF_UP);
        
        DecimalFormat mformat = new DecimalFormat(m_strFormat);
        return mformat.format(res);
    }
    
    public static String mul(String v1, String v2,int scale) {
        v1 = removeComma(v1);
        v2 = removeComma(v2);
        String m_strFormat = validate(scale);
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal res = b1.multiply(b2).setScale(scale,BigDecimal.ROUND_HALF_UP);
        
        DecimalFormat mformat = new DecimalFormat(m_strFormat);
        return mformat.format(res);
    }
    
    /**
     * The quotient is rounded half-up to scale and turned into a double before formatting. "10"
     * over "3" at scale 2 gives "3.33", and a zero divisor throws ArithmeticException.
     */
    public static String div(String v1, String v2,int scale) {
        v1 = removeComma(v1);
        v2 = removeComma(v2);
        String m_strFormat = validate(scale);
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        double result = b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
        
        DecimalFormat mformat = new DecimalFormat(m_strFormat);
        return mformat.format(result);
    }
    
    /**
     * Empty text or the literal "null" counts as zero, and dividing by one is how the value is
     * rounded half-up to scale.
     */
    public static String round(String v, int scale, boolean isShowZero) {
        v = removeComma(v);
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        
        if (StringUtils.isEmpty(v) || v.equals("null")) {
            v = "0.0";
        }
        
        BigDecimal b = new BigDecimal(v);
        BigDecimal one = new BigDecimal("1");
        double result = b.divide(one,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
        
        String m_strFormat = validate(scale);
        DecimalFormat mformat = new DecimalFormat(m_strFormat);
        
        // 强制不显示0
        if (!isShowZero) {
            mformat.setMinimumFractionDigits(0);
        }
        mformat.setMaximumFractionDigits(scale);
        return mformat.format(result);
    }
    
    /**
     * Builds the grouped pattern: scale 0 gives "###,##0" and scale 3 gives "###,##0.000"; a
     * negative scale throws.
     */
    public static String validate(int scale) {
        String m_strFormat = "###,##0";
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (scale > 0) {
            m_strFormat += ".";
            for (int i = 0; i < scale; i++) {
                m_strFormat += "0";
            }
        }
        
        return m_strFormat;
    }
    
    public static void main(String [] args) {
        System.out.println(new BigDecimal("6666666666").toPlainString());
        System.out.println(String.valueOf(Long.parseLong("6666666666")));
    }
    
    private static String removeComma(String s) {
        if (s != null && s.contains(",")) {
            return s.replace(",", "");
        }
        return s;
    }
}
