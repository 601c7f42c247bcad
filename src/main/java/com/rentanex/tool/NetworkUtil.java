package com.rentanex.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/***************
 * tells the type of network the device is connected to
 ***********************/
public class NetworkUtil {

	public static String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null || !activeNetwork.isConnected()) {
			return "Not connected to Internet";
		}
		return activeNetwork.getTypeName() + " enabled";
	}
}
