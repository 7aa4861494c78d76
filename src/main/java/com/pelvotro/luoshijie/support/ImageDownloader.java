/*
 * Downloads an image with an HTTP GET and stores it as a JPEG under StoragePaths.directory, named
 * after the current time in milliseconds. downloadToFile connects and, only on a 200 response,
 * hands the body to saveAsJpeg. saveAsJpeg buffers the body fully, decodes it as a bitmap and
 * re-encodes it. downloadToFile returns the file name only when saveAsJpeg reports success.
 */
package com.pelvotro.luoshijie.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;

import com.pelvotro.luoshijie.config.StoragePaths;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloader extends AppCompatActivity {

	/** 下载网络图片; null unless the image was saved */
	public static String downloadToFile(String targetUrl) {
		// 取当前时间作为图片名，避免重复
		String fileName = System.currentTimeMillis() + ".jpeg";
		try {
			URL url = new URL(targetUrl);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			// 6000 ms limits only establishing the connection, not reading the body.
			conn.setConnectTimeout(6000);
			conn.setRequestMethod("GET");
			// Any other status code skips reading and ends in null.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = conn.getInputStream();
				boolean saved = saveAsJpeg(inputStream, fileName);
				inputStream.close();
				if (saved) return fileName;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 保存为jpeg图片; false when the body could not be read, decoded or written, and no file is left */
	public static boolean saveAsJpeg(InputStream inputStream, String fileName) {
		// 本地无下载目录时，先新建目录
		File download = new File(StoragePaths.directory);
		if (!download.exists()) download.mkdirs();

		// StoragePaths.directory is expected without a trailing slash, since one is added here.
		File targetFile = new File(StoragePaths.directory + "/" + fileName);
		// 新建文件
		if (!targetFile.exists()) {
			try {
				targetFile.createNewFile();
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				// Reads in 6 KB chunks, but the whole body ends up in memory before decoding.
				byte[] buffer = new byte[6 * 1024];
				int len = 0;
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}
				byte[] imgData = outputStream.toByteArray();

				outputStream.close();
				inputStream.close();

				Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
				// Turning a decode failure into IOException sends it to the catch, which deletes
				// the empty file created above and returns false.
				if (bitmap == null) throw new IOException("不是图片");
				FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
				BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
				// Quality 100 re-encodes as JPEG whatever format the source was, so the extension
				// matches the contents.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.close();
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				targetFile.delete();
				return false;
			}
		}
		return true;
	}
}
