/*
 * Popup menu offering to save or skip an image whose URL arrives as the "imageUrl" extra. The save
 * button starts ImageSaveTask, and its result comes back through showSaveResult as a toast plus a
 * media-scanner broadcast. Every exit path, whether a button or a touch on the activity, goes
 * through the overridden finish, so the zoom animation plays each time.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelvotro.luoshijie.support.ImageDownloadTask;

import java.io.File;

public class WebViewPopupMenuActivity extends Activity implements View.OnClickListener {

    private Button savePhotoButton;
    private Button cancelButton;
    private LinearLayout popLayout;

    /**
     * Stays null when the launching intent has no "imageUrl" extra; the save button then reports
     * failure.
     */
    private String imageUrl = null;

    /**
     * 保存图片的异步任务线程; ImageSaveTask hands the saved name, or null, to showSaveResult.
     * 
     * @param imageURL
     */
    private void saveImage(String imageURL) {
        ImageDownloadTask imageDownloadTask = new ImageSaveTask(this);
        imageDownloadTask.execute(new String[]{imageURL});
    }

    final void showSaveResult(String fileName) {
        if (null != fileName) {
            Toast.makeText(this, fileName + "保存成功", Toast.LENGTH_SHORT)
                    .show();
            // Asks the media scanner to index StoragePaths.directory/<returned name> so the
            // picture shows up in galleries.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(new File(com.pelvotro.luoshijie.config.StoragePaths.directory
                            + "/" + fileName))));
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the zoom transition applies to this close.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    @Override
    public void onClick(View v) {
        // finish() follows every click, so the popup closes while a started save is still running
        // in the background.
        switch (v.getId()) {
            case R.id.btn_save_photo:
                if (null != imageUrl) {
                    saveImage(imageUrl);
                } else {
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_cancel:
                Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupmenu_webview);
        imageUrl = getIntent().getStringExtra("imageUrl");
        savePhotoButton = findViewById(R.id.btn_save_photo);
        cancelButton = findViewById(R.id.btn_cancel);
        popLayout = findViewById(R.id.pop_layout);
        popLayout.setOnClickListener(new PopupOutsideClickListener(this));
        savePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
