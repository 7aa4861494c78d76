/*
 * Loads an image over HTTP off the UI thread and puts it into an ImageView, sharing a static cache
 * of soft references between tasks. execute takes two strings: the image URL, then the cache key.
 * doInBackground passes them to loadDrawable, and onPostExecute hands the result to showDrawable.
 * showDrawable shows the image only if the view's tag still equals the key.
 */
package com.pelvotro.luoshijie.support;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.pelvotro.luoshijie.expressmylove.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class DrawableLoadTask extends AsyncTask {
	private ImageView imageView = null;
	private String url = null;
	/**
	 * Static, so every task reads and fills the same map. A soft reference may be cleared under
	 * memory pressure; the key stays but then yields null.
	 */
	public static HashMap<String, SoftReference<Drawable>> drawableCache = new HashMap<String, SoftReference<Drawable>>();

	public DrawableLoadTask(ImageView imageView) {
		this.imageView = imageView;
	}

	/** 异步加载图片 */
	protected Drawable loadDrawable(String... params) {
		Drawable drawable = null;
		String imgUrl = params[0];
		url = params[1];
		if (imgUrl != null && url != null) {
			// 图片已在Cache中
			if (drawableCache.containsKey(url)) {
				// A cleared reference gives null, so the code falls through to download again and
				// replaces the entry.
				drawable = drawableCache.get(url).get();
				if (drawable != null) return drawable;
			}
			// 图片未在Cache中
			try {
				HttpURLConnection conn = (HttpURLConnection)new URL(imgUrl).openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream inputStream = conn.getInputStream();
				drawable = Drawable.createFromStream(inputStream, "src");
				inputStream.close();
				drawableCache.put(url, new SoftReference<Drawable>(drawable));
			} catch (MalformedURLException e) {
				Log.d("错误", "格式错误");
			} catch (IOException e) {
				Log.d("错误", "IO读写错误");
			}
		}
		return drawable;
	}

	/** 显示加载到的图片 */
	protected void showDrawable(Drawable result) {
		// ListItemAdapter sets the tag to the same URL it passes as key, so a row recycled for
		// another URL ignores this late result.
		if (result != null && imageView.getTag().equals(url)) {
			imageView.setImageDrawable(result);
			imageView = null;
		} else if (result == null) {
			// A failed load shows the placeholder without checking the tag.
			imageView.setImageResource(R.drawable.activity_fragment_zhuang_bi);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadDrawable((String[])params);
	}

	@Override
	protected void onPostExecute(Object drawable) {
		showDrawable((Drawable)drawable);
	}
}
