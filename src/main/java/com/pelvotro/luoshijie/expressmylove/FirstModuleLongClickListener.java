/*
 * Handles long presses on the module's WebView: an image hit opens WebViewPopupMenuActivity with
 * the image URL, but only while external storage is mounted.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

class FirstModuleLongClickListener implements View.OnLongClickListener {

    final FirstModuleActivity activity;

    FirstModuleLongClickListener(FirstModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = activity.webView.getHitTestResult();
        // Only IMAGE_TYPE hits act; for them getExtra holds the image URL, passed on as the
        // "imageUrl" extra the popup reads.
        switch (result.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE: // 判断被点击的类型为图片
                if (activity.isSdCardMounted()) {
                    String imageUrl = activity.webView.getHitTestResult().getExtra().toString();
                    Intent intent = new Intent(activity, WebViewPopupMenuActivity.class);
                    intent.putExtra("imageUrl", imageUrl);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                } else {
                    Toast.makeText(activity, "请插入SD卡后再保存图片", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Every long press is reported as consumed, even when nothing was done.
        return true;
    }
}
