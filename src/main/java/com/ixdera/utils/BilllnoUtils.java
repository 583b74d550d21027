/*
 * Builds daily order numbers from "DD-", TimeUtils.data() and a four-digit counter, keeping the
 * last date and the counter in SharedPreferences so the count survives restarts. getBillnos
 * decides whether to reset or bump the counter and leaves it in the static myNumber, which
 * getBillno then pads.
 */
package com.ixdera.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BilllnoUtils {
	static int myNumber;
	/**
	 * 使用sharedpreference存储日期和流水号，拿到当前日期，看是否存在。
	 * 存在则将流水号递增1，否则重置为1。
	 */
	public static String getBillnos(Context context, SharedPreferences sp) {
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMdd");
		Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
		String str1 = formatter1.format(curDate1);

		String billno = "";
		// A missing date or a counter below 1 or above 9995 restarts at 1; this method never
		// stores more than 9996, so the padded part stays four digits.
		if (sp.getString("my_SharedPreferences_time", "").isEmpty() || sp.getInt("my_SharedPreferences_number", 0) < 1 || sp.getInt("my_SharedPreferences_number", 1) > 9995) {
			sp.edit().putString("my_SharedPreferences_time",str1).commit();
			myNumber = 1;
			sp.edit().putInt("my_SharedPreferences_number",myNumber).commit();
			billno = getBillno();
			return billno;
		}
		if(!sp.getString("my_SharedPreferences_time", "").equals(str1)){
			myNumber = 1;
			sp.edit().putString("my_SharedPreferences_time",str1).commit();
			sp.edit().putInt("my_SharedPreferences_number",myNumber).commit();
			billno = getBillno();
			return billno;
		} else{
			myNumber = sp.getInt("my_SharedPreferences_number", 1);
			myNumber = myNumber + 1;
			sp.edit().putInt("my_SharedPreferences_number",myNumber).commit();
			billno = getBillno();
			return billno;
		}
	}
	/**
	 * Pads myNumber to four digits: 7 gives "0007" and 42 gives "0042".
	 */
	private static String getBillno() {
		String billno = "";
		if(myNumber <= 9) {
			billno = "000" + myNumber;
		} else {
			if(myNumber >= 10 && myNumber <= 99) {
				billno = "00" + myNumber;
			} else {
				if(myNumber >= 100 && myNumber <=999) {
					billno = "0" + myNumber;
				} else {
					if(myNumber >= 1000 && myNumber <= 9999) {
						billno = "" + myNumber;
					}
				}
			}
		}
		return "DD-"+ TimeUtils.data()+billno;
	}

}
