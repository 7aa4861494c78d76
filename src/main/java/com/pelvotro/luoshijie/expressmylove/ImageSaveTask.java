package com.pelvotro.luoshijie.expressmylove;

import com.pelvotro.luoshijie.support.ImageDownloadTask;

/**
 * Downloads the popup's image off the UI thread and hands the saved file name, or null when
 * nothing was saved, to WebViewPopupMenuActivity.showSaveResult.
 */
class ImageSaveTask extends ImageDownloadTask {
    final WebViewPopupMenuActivity activity;

    ImageSaveTask(WebViewPopupMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void publishResult(String result) {
        activity.showSaveResult(result);
    }
}
