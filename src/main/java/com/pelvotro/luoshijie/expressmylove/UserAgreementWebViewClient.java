/*
 * Cancels each URL load request by returning true and loads that URL into UserAgreementActivity's
 * webView field instead, keeping navigation in that view.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UserAgreementWebViewClient extends WebViewClient {

    final UserAgreementActivity activity;

    UserAgreementWebViewClient(UserAgreementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
