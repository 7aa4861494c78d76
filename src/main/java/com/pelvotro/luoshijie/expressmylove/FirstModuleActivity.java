/*
 * Shows the page named by the launching intent's "url" extra in a WebView after checking for a
 * network; without one it shows a dialog whose button finishes the screen. initWebView wires
 * FirstModuleWebViewClient to load links in this view and FirstModuleLongClickListener to offer
 * saving of long-pressed images. Both listeners read the webView field, and the long-click
 * listener also calls isSdCardMounted. Back press and the action bar's up button walk back through
 * the WebView's history before finishing.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class FirstModuleActivity extends AppCompatActivity {

    WebView webView = null;

    private void initWebView() {
        webView = findViewById(R.id.webview_first_module_zhuangbishenqi);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 是否允许js弹框
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setBlockNetworkImage(false);

        // 载入数据
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
        webView.setWebViewClient(new FirstModuleWebViewClient(this));
        // 监听长按事件
        webView.setOnLongClickListener(new FirstModuleLongClickListener(this));
    }

    /**
     * Returns true only when external storage reports MEDIA_MOUNTED; any other state, such as
     * removed or read-only, returns false, and the long-click listener then shows a toast instead
     * of saving.
     */
    final boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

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
        // webView stays null when onCreate took the no-network branch, so the null check lets back
        // simply finish in that case.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        setContentView(R.layout.activity_module_first);
        if (isNetworkAvailable()) {
            initWebView();
        } else {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
            mDialog.setTitle("网络提示").setMessage("无法连接至网络,请先确保网络畅通").setIcon(R.drawable.activity_first_module_network_warning).setPositiveButton("确定",
                    new FirstModuleExitListener(this)).show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Mirrors onBackPressed: the up button first goes back one page in the WebView and only
        // finishes when there is no history left.
        if (item.getItemId() == android.R.id.home) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
