/*
 * Reports true for a call within 2000 ms of the last accepted call; only accepted calls update
 * lastClickTime.
 */
package com.ixdera.utils;

public class DoubleClickUtils {

	private static long lastClickTime;

	private static final int MIN_CLICK_DELAY_TIME = 2000;

	public static boolean isFastDoubleClick() {

		boolean flag = false;

		long curClickTime = System.currentTimeMillis();

		long timeD = curClickTime - lastClickTime;

		if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {

			flag = true;

		} else {

			lastClickTime = curClickTime;

		}

		return flag;

	}

}
