package com.pelvotro.luoshijie.support;

import android.os.AsyncTask;

import com.avos.avoscloud.AVObject;

import java.util.Arrays;
import java.util.List;

public class QueryTask extends AsyncTask {
	/** 查询数据库 */
	protected List<AVObject> doQuery(String... strs) {
		// params must be {class name, skip, limit}. The last two must parse as ints, or parseInt
		// throws.
		return LeanCloudSupport.queryObjects(strs[0], Integer.parseInt(strs[1]), Integer.parseInt(strs[2]));
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// The raw execute(a, b, c) hands in an Object[], so its strings are copied into a String[].
		return doQuery(Arrays.copyOf(params, params.length, String[].class));
	}
}
