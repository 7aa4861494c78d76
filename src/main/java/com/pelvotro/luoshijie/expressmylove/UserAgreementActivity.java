package com.pelvotro.luoshijie.expressmylove;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.a_2;
import android.support.v7.a.p;
import android.support.v7.a.q;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the 用户协议 page in a WebView when a network is available; otherwise it shows a dialog whose
 * button closes this activity.
 */
public class UserAgreementActivity extends q {

    WebView webView = null;

    private void initWebView() {
        this.webView = (WebView) findViewById(R.id.webview_user_agreement);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.loadUrl("http://pages.example/m/agreement/");
        // Links followed from the page are loaded again in this same WebView.
        webView.setWebViewClient(new UserAgreementWebViewClient(this));
    }

    public boolean isNetworkAvailable() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return netinfo != null && netinfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户协议");
        b(0x08);
        a_2 acionBar = g();
        acionBar.b(true);
        acionBar.c(true);
        acionBar.a(true);
        setContentView(R.layout.activity_user_agreement);
        if (isNetworkAvailable()) {
            initWebView();
        } else {
            p mDialog = new p(this);
            mDialog.a("网络提示").b("无法连接至网络,请先确保网络畅通").a(R.drawable.activity_first_module_network_warning).a("确定",
                    new UserAgreementExitListener(this)).c();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
