/*
 * Shows a fixed web page inside a WebView once a network check passes, and otherwise shows a
 * warning dialog whose button closes the screen through AboutUsExitListener. onCreate sets up the
 * action bar and layout, then either calls initWebView or builds the dialog. initWebView attaches
 * AboutUsWebViewClient, which reads the webView field back to load link clicks, so that field must
 * be assigned before any navigation happens. Back press and the action bar's up button both finish
 * the activity.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AboutUsActivity extends AppCompatActivity {

    WebView webView = null;

    private void initWebView() {
        this.webView = findViewById(R.id.webview_about_us);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        String url = "https://mp.weixin.qq.com/s?__biz=MzIwMjIyNjgyMA==&mid=401576801&idx=1&sn=da9a871f8b244ee599997b08bd6bb06d&key=YOUR_KEY&ascene=0&uin=YOUR_UIN&devicetype=iMac+MacBookPro12%2C1+OSX+OSX+10.10.4+build(14E46)&version=11020201&pass_ticket=YOUR_PASS_TICKET";
        webView.loadUrl(url);
        webView.setWebViewClient(new AboutUsWebViewClient(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting;
     * getActiveNetworkInfo gives null when no network is active, which yields false.
     */
    public boolean isNetworkAvailable() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo netinfo = cm.getActiveNetworkInfo();
        if (netinfo != null && netinfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        setContentView(R.layout.activity_about_us);
        if (isNetworkAvailable()) {
            initWebView();
        } else {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
            mDialog.setTitle("网络提示").setMessage("无法连接至网络,请先确保网络畅通").setIcon(R.drawable.activity_first_module_network_warning).setPositiveButton("确定",
                    new AboutUsExitListener(this)).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button closes the screen, yet every item is reported as handled because true
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
