/*
 * Watches Wi-Fi through Android system services: isWiFiActive scans the network list for a
 * connected Wi-Fi entry, openWifi turns the radio on when that check fails, and registerReceiver
 * attaches an inner receiver that repaints a given ImageView on each Wi-Fi state or
 * signal-strength broadcast. registerReceiver must come before unregisterReceiver, which removes
 * only the receiver kept from the latest registration.
 */
package com.ixdera.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import com.ixdera.xzj.R;

/**
 * wifi工具类
 * 
 */
public class WifiUtils {
	private Context context;
	private WifiBroadcastReceiver wifiBroadcastReceiver;

	public WifiUtils(Context context) {
		this.context = context;
	}

	/**
	 * 判断wifi是否已连接
	 */
	public boolean isWiFiActive() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] infos = connectivity.getAllNetworkInfo();  
			if (infos != null) {  
				for (NetworkInfo ni : infos) {
					// Matches by type name and connection state together, so a Wi-Fi entry that is
					// present but not connected does not count.
					if (ni.getTypeName().equals("WIFI") && ni.isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 打开wifi开关
	 */
	public void openWifi() {
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// The test is connectivity, not radio state, so a radio that is on but not connected is
		// enabled again.
		if (!isWiFiActive()) {
			wm.setWifiEnabled(true);
		} 
	}

	/**
	 * 开启广播接收器
	 */
	public void registerReceiver(ImageView iv) {
		IntentFilter wifiIntentFilter = new IntentFilter();
		wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);// "android.net.wifi.WIFI_STATE_CHANGED"
		wifiIntentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);// "android.net.wifi.RSSI_CHANGED"
		wifiBroadcastReceiver = new WifiBroadcastReceiver(iv);
		context.registerReceiver(wifiBroadcastReceiver, wifiIntentFilter);
	}

	/*
	 * 卸载广播接收器
	 */
	public void unregisterReceiver(android.content.Context context) {
		if (wifiBroadcastReceiver != null) {
			// Removes the receiver through the context passed in, not the one held in the field.
			context.unregisterReceiver(wifiBroadcastReceiver);
		}
	}

	/**
	 * wifi强度广播监听者
	 * 
	 */
	private class WifiBroadcastReceiver extends BroadcastReceiver {
		private ImageView wifi_image;

		public WifiBroadcastReceiver(ImageView wifi_image) {
			this.wifi_image = wifi_image;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// RSSI broadcasts carry no "wifi_state" extra, so they read the default 0, which
			// equals WIFI_STATE_DISABLING, and repaint through that case.
			int wifi_state = intent.getIntExtra("wifi_state", 0);
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// The image level is the RSSI magnitude: an RSSI of -55 dBm gives level 55.
			int level = Math.abs(wifiInfo.getRssi());
			System.out.println("wifi 信号强度" + level + "``````" + wifi_state);
			// Each listed state sets the same drawable and level; a value outside 0 to 4 leaves
			// the image unchanged.
			switch (wifi_state) {
			case WifiManager.WIFI_STATE_DISABLING: // 关闭中...
				wifi_image.setImageResource(R.drawable.wifi_sel);
				wifi_image.setImageLevel(level);
				break;
			case WifiManager.WIFI_STATE_DISABLED: // 关闭
				wifi_image.setImageResource(R.drawable.wifi_sel);
				wifi_image.setImageLevel(level);
				break;
			case WifiManager.WIFI_STATE_ENABLING: // 开启...
				wifi_image.setImageResource(R.drawable.wifi_sel);
				wifi_image.setImageLevel(level);
				break;
			case WifiManager.WIFI_STATE_ENABLED: // 开启
				wifi_image.setImageResource(R.drawable.wifi_sel);
				wifi_image.setImageLevel(level);
				break;
			case WifiManager.WIFI_STATE_UNKNOWN: // 未知
				wifi_image.setImageResource(R.drawable.wifi_sel);
				wifi_image.setImageLevel(level);
				break;
			}
		}

	}
}
