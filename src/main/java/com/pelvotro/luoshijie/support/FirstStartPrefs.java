/*
 * Remembers whether the app is starting for the first time, using a boolean in a private
 * preferences file. readFlag treats an absent key as true. checkFirstStart writes false the first
 * time it sees true, so it returns true once per preferences file and false after that.
 */
package com.pelvotro.luoshijie.support;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstStartPrefs {
	private static String prefsName = "setting_1.1.4";
	
	private static String firstStartKey = "First_Start";
	private static String loginTimeKey = "login_time";
	
	private static void writeFlag(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the flag is stored before checkFirstStart returns.
		editor.commit();
	}
	
	/** 检查是否是第一次启动程序 */
	public static boolean checkFirstStart(Context context) {
		boolean firstStart = false;
		boolean check = readFlag(context, firstStartKey);
		if (check) {
			writeFlag(context, firstStartKey, false);
			firstStart = true;
		}
		return firstStart;
	}
	
	private static boolean readFlag(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, true);
	}
}
