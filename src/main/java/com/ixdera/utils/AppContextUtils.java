/*
 * Keeps the first Context handed to getInstance in a static field for global lookup; later
 * contexts are ignored, and getContext returns null before any getInstance call.
 */
package com.ixdera.utils;

import android.content.Context;

/**
 * 获取全局的context
 */
public class AppContextUtils {
	public static Context context1;
	public static AppContextUtils instance;

	public static AppContextUtils getInstance(Context context){
		if (instance == null) {
			syncInit(context);
		}
		return instance;
	}

	private static synchronized void syncInit(Context context) {
		if (instance == null) {
			instance = new AppContextUtils();
			context1 = context;
		}
	}

	public static Context getContext(){
		return context1;
	}
}
