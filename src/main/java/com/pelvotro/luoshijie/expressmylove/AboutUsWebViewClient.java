/*
 * Cancels each URL load request by returning true and loads that URL into AboutUsActivity's
 * webView field instead.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutUsWebViewClient extends WebViewClient {

    final AboutUsActivity activity;

    AboutUsWebViewClient(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
