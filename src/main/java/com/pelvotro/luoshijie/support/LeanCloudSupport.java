/*
 * Application subclass that starts the LeanCloud SDK when the process starts. It also offers a
 * paged query over one named class of stored objects, most recently updated first. queryObjects
 * calls find, which blocks on the network, so QueryTask calls it from doInBackground. On failure
 * it logs and returns null rather than an empty list.
 */
package com.pelvotro.luoshijie.support;

import android.app.Application;
import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeanCloudSupport extends Application {
	private static ArrayList<String> tagList = new ArrayList<String>();
	private static ArrayList<String> nameList = new ArrayList<String>();
	private static ArrayList<String> urlList = new ArrayList<String>();
	private static ArrayList<String> idList = new ArrayList<String>();
	private static HashMap<String, ArrayList<String>> cache = new HashMap<String, ArrayList<String>>();

	/** 查询(含分页) */
	public static List<AVObject> queryObjects(String objName, int skip, int limit) {
		AVQuery<AVObject> queryObject = new AVQuery<AVObject>(objName);
		// Paging example: skip 20 with limit 10 returns the 21st to 30th most recently updated
		// objects.
		queryObject.setSkip(skip);
		queryObject.limit(limit);
		queryObject.orderByDescending("updatedAt");
		List<AVObject> resultObjects = null;
		try {
			resultObjects = queryObject.find();
		} catch (AVException e) {
			Log.d("错误", "获取数据失败");
		}
		return resultObjects;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		//启动SDK
		AVOSCloud.initialize(this, "YOUR_APP_ID", "YOUR_APP_KEY");
	}
}
