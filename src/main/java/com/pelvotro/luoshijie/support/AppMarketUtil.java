/*
 * Finds the app markets installed on the device and opens one of them at a given app's details
 * page. getMarketPackages supplies candidate package names, and openInMarket uses one of them to
 * target its view intent. Both catch any exception, log it, and return an empty list or false
 * instead of throwing.
 */
package com.pelvotro.luoshijie.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppMarketUtil {
	/** 搜索本机应用市场的包名 */
	public static ArrayList<String> getMarketPackages(Context context) {
		ArrayList<String> packageNames = new ArrayList<String>();
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory("android.intent.category.APP_MARKET");
			// Only activities that declare both ACTION_MAIN and the APP_MARKET category match. A
			// package with several matching activities is added once per activity, so names can
			// repeat.
			List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
			int len = infos.size();
			for (int i = 0; i < len; i++) {
				// 获取应用市场的包名
				packageNames.add(infos.get(i).activityInfo.packageName);
			}
		} catch (Exception e) {
			Log.d("错误", "获取Activity信息错误");
		}
		return packageNames;
	}
	
	/** 在指定应用市场打开应用详情页面 */
	public static boolean openInMarket(Context c, String marketPackage, String appPackage) {
		boolean success = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// 传入包名
			intent.setData(Uri.parse("market://details?id=" + appPackage));
			// 指定应用市场
			intent.setPackage(marketPackage);
			// 启动指定应用市场
			c.startActivity(intent);
			// Set only after startActivity returns. If no activity in marketPackage handles the
			// market URI, startActivity throws and false is returned.
			success = true;
		} catch (Exception e) {
			Log.d("错误", "打开应用市场错误");
		}
		return success;
	}
}
