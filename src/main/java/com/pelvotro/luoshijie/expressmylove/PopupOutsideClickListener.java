/*
 * Click listener on the popup layout that only shows a toast saying a tap outside closes the
 * window; it closes nothing itself.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.view.View;
import android.widget.Toast;

class PopupOutsideClickListener implements View.OnClickListener {

    final WebViewPopupMenuActivity activity;

    PopupOutsideClickListener(WebViewPopupMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "点击外部窗口关闭", Toast.LENGTH_SHORT).show();
    }
}
