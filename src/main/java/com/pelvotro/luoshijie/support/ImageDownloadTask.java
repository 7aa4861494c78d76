/*
 * Runs ImageDownloader.downloadToFile in the background for each URL passed to execute. The result
 * is the saved file name of the last URL only. Its post-execute and progress hooks just forward to
 * AsyncTask's own implementations.
 */
package com.pelvotro.luoshijie.support;

import android.os.AsyncTask;

public class ImageDownloadTask extends AsyncTask {
	protected String downloadImage(String... urls) {
		String fileName = null;
		for (String url:urls) {
			// Each pass overwrites the previous name. The result is null if the last download
			// failed or no URL was given.
			fileName = ImageDownloader.downloadToFile(url);
		}
		return fileName;
	}
	
	protected void publishResult(String result) {
		super.onPostExecute(result);
	}
	
	protected void publishProgress(Integer... params) {
		super.onProgressUpdate(params);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return downloadImage((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		publishResult((String) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(Object[] params) {
		publishProgress((Integer[])params);
	}
}
