package com.rentanex.tool;

import android.content.Context;
import android.preference.PreferenceManager;

/***************
 * reads and writes values in the app's shared preferences
 ***********************/
public class PreferenceConnector {

	public static void writeString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(key, value).commit();
	}

	public static String readString(Context context, String key,
			String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(key, defValue);
	}
}
