/*
 * Static helpers for dates, numbers and text: current date and time strings, date arithmetic on
 * formatted strings, decimal and percent rendering, and character escaping for HTML, URLs, SQL and
 * script strings. The date methods share the static SimpleDateFormat fields, so the pattern a
 * method uses decides which input strings it can parse.
 */
package com.ixdera.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils {
    private static FormatUtils fince;
    private static SimpleDateFormat sy = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat sm = new SimpleDateFormat("MM");
    private static SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat st = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sdtFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static SimpleDateFormat sdtFull2 = new SimpleDateFormat("yyyyMMddHHmmss");
    public static void init(FormatUtils ifince){
        fince=ifince;
    }
    public static FormatUtils getInstance(){
        if(fince==null)fince=new FormatUtils();
        return fince;
    }
    //返回当前格式化年
    public static String toyear(){
        return sy.format(new Date());
    }
    //返回当前格式化月
    public static String tomonth(){
        return sm.format(new Date());
    }
    //返回格式化日期
    public static String today(){
        return sd.format(new Date());
    }

    //返回当前日期+格式化时间
    public static String now(){
        return sdt.format(new Date());
    }
    public static String now2(){
        return sdtFull2.format(new Date());
    }
    //返回当前格式化时间
    public static String nowTime(){
        return st.format(new Date());
    }

    public static String getFullTime(){
        return sdtFull.format(new Date());
    }

    /**
     * Unparsable text, such as "abc" with len 2, falls back to formatting 0 and gives "0.00".
     */
    public static String getNumber(String s, int len){
        double d;
        try{
            d = new Double(s).doubleValue();
        }catch(Exception e){
            e.printStackTrace();
            return getNumber("0", len);
        }
        return getNumber(d, len);
    }
    public static String getNumber(float f, int len){
        return getNumber((double)f, len);
    }
    /**
     * Builds "#0" plus len zero decimals, so len 2 gives "#0.00" and 3.14159 prints "3.14".
     * DecimalFormat rounds half-even by default, so 2.5 with len 0 prints "2".
     */
    public static String getNumber(double d, int len){
        String nutify = "#0";
        if(len > 0) nutify += ".";
        for(int i=0; i<len; i++){
            nutify += "0";
        }

        DecimalFormat df = new DecimalFormat(nutify);
        return df.format(d);
    }
    public static String getInt(String s){
        return getNumber(s, 0);
    }
    //形如： [0-9]*(.[0-9]*) ___> [000.00%]
    public static String getPercent(String s){
        double d;
        String str = "0%";
        try{
            d = new Double(s).doubleValue();
        }catch(Exception e){
            return str;
        }
        d = d * 100;
        str = getNumber(d, 2) + "%";
        return str;
    }
    public static boolean getBoolean(String s){

        return (s != null && (s.toLowerCase().equals("true")
                || s.toLowerCase().equals("y"))) ? true : false;
    }

    /**
     * Uses substring matches, so any type name containing "int", "number", "money" or "decimal"
     * counts, while "percent" must match exactly.
     */
    public static boolean isNumberType(String dataType){
        return (dataType != null && (dataType.indexOf("number") != -1
                || dataType.indexOf("money") != -1||dataType.indexOf("int")!=-1||dataType.indexOf("decimal")!=-1
                || dataType.equals("percent"))) ? true : false;
    }

    /**
     * Replaces literally rather than by regex, unlike String.replaceAll; each pass searches the
     * updated string from its start.
     */
    public static String replaceAll(String s, String pix, String rs){
        String str = s;
        int ind = 0;
        while(true){
            ind = str.indexOf(pix);
            if (ind == -1) break;
            str = str.substring(0, ind) + rs + str.substring(ind+pix.length());
        }
        return str;
    }
    /**
     * field is a Calendar constant. If date does not parse as yyyy-MM-dd, the stack trace is
     * printed and the amount is added to the current time instead.
     */
    public static String dateAdd(String date, int field, int amount){
        Calendar cal = Calendar.getInstance();
        try{
            cal.setTime(sd.parse(date));
        }catch(java.text.ParseException e){
            e.printStackTrace();
        }

        cal.add(field, amount);
        return sd.format(cal.getTime());
    }

    /**
     * Works like the field-based dateAdd, but on yyyy-MM-dd HH:mm:ss strings and in minutes;
     * unparsable input also starts from now.
     */
    public static String dateAddMinute(String date, int amount){
        Calendar cal = Calendar.getInstance();
        try{
            cal.setTime(sdt.parse(date));
        }catch(java.text.ParseException e){
            e.printStackTrace();
        }

        cal.add(Calendar.MINUTE, amount);
        return sdt.format(cal.getTime());
    }

    /**
     * Null or unparsable input starts from the current time, and the result keeps the full
     * date-time pattern.
     */
    public static String dateAdd(String dateStr, int day){
        Date date;
        try{
            if(dateStr != null){
                date = sdt.parse(dateStr);
            }else{
                date = new Date();
            }
        }catch(ParseException e1){
            date = new Date();
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        cl.add(Calendar.DATE, day);
        return sdt.format(cl.getTime());
    }
    public static Date getDateFromFormatStr(String dateStr){
        Date date = null;
        if (dateStr != null) {
            try{
                date = sd.parse(dateStr);
            }catch(Exception e){
            }
        }
        return date;
    }

    public static String nvl(String s){
        return s == null ? "" : s;
    }

    /**
     * Newlines become <BR> before carriage returns are stripped, so a CRLF pair ends up as a
     * single <BR>.
     */
    public static String getHTML(String s) {
        if (s != null) {
            s = s.replaceAll("\n", "<BR>");
            s = s.replaceAll("\r", "");
        }
        return s;
    }
    public static String getHTML2(String s) {
        if (s != null) {
     	   s = s.replaceAll("\n", "<BR>");
     	   s = s.replaceAll("\r", "");
     	   s = s.replaceAll(" ", "&nbsp;");
        }
        return s;
    }
    /**
     * Only the uppercase <BR> tag is removed; single quotes are dropped and double quotes become
     * the curly “ character.
     */
    public static String getTextFromHTML(String s) {
        if (s != null) {
     	   s = s.replaceAll("\n", "");
     	   s = s.replaceAll("\r", "");
     	   s = s.replaceAll("<BR>", "");
     	   s = s.replaceAll("'", "");
     	   s = s.replaceAll("\"", "“");
        }
        return s;
    }
    public static String getHTMLPel(String s) {
        if (s != null) {
            s = s.replaceAll("<", "&lt;");
            s = s.replaceAll(">", "&gt;");
            s = s.replaceAll(" ", "&nbsp;");
            s = s.replaceAll("\"", "&quot;");
        }
        return s;
    }

    /**
     * The plus sign is escaped in the pattern because String.replaceAll treats its first argument
     * as a regex.
     */
    public static String getBrowserURL(String s){
        if (s != null) {
            s = s.replaceAll("&", "%26");
            s = s.replaceAll("\\+", "%2B");
        }
        return s;
    }
    /**
     * Doubles each single quote, so it's becomes it''s.
     */
    public static String getSQL(String s){
        return s != null ? s.replaceAll("'", "''") : s;
    }
    /**
     * Puts a backslash before each single quote; the doubled backslash in the replacement string
     * stands for one literal backslash.
     */
    public static String getScripString(String s){
        return s != null ? s.replaceAll("'", "\\\\'") : s;
    }

    public static String replaceParemter(String s, String name, String value){
        return value != null? s.replaceAll("@" + name + "@", value) : s;
    }

    /**
     * Appends three zeros to turn seconds into milliseconds ("1" becomes 1000 ms) and formats the
     * boxed Long, which DateFormat.format accepts as a Number. Non-numeric input throws
     * NumberFormatException.
     */
    public static String getNowFromPhpTimestamp(String timestamp) {
        // php里面接收到的时间位10位，客户端的时间位13位；
        return sdt.format(new Long(Long.parseLong(timestamp + "" + "000")));
    }

    /**
     * Offsets today by data days, with negative values going back, and returns yyyy-MM-dd.
     */
    public static String getDate(int data){
        Calendar theCa = Calendar.getInstance();
        theCa.setTime(new Date());
        theCa.add(theCa.DATE, data);

        Date date = theCa.getTime();
        return sd.format(date);
    }
}
