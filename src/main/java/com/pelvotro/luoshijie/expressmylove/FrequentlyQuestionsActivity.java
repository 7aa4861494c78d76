/*
 * Screen that checks the network once, in onCreate, and then takes one of two paths. With a
 * network, initWebView sets up the WebView from the layout and loads the FAQ page. Without one, it
 * shows a warning dialog whose button goes through FrequentlyQuestionsExitListener. The up arrow
 * in the action bar ends the screen the same way on either path.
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

/**
 * Shows the 常见问题 page in a WebView when a network is available; otherwise it shows a dialog whose
 * button closes this activity.
 */
public class FrequentlyQuestionsActivity extends AppCompatActivity {

    /**
     * Only initWebView assigns this, so it stays null when onCreate found no network.
     */
    WebView webView = null;

    private void initWebView() {
        this.webView = findViewById(R.id.webview_frequently_questions);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The wide viewport plus overview mode fits the page to the screen width on first load,
        // and the zoom settings let the user enlarge it again.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.loadUrl("http://pages.example/m/faq/");
        // Links followed from the page are loaded again in this same WebView.
        webView.setWebViewClient(new FrequentlyQuestionsWebViewClient(this));
    }

    /**
     * Returns true when the connectivity service reports an active network that is connected or
     * still connecting. A null active network, as when the device is offline, gives false. Only
     * onCreate calls it, so a network lost later is not noticed.
     */
    public boolean isNetworkAvailable() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return netinfo != null && netinfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("常见问题");
        // Window features must be requested before setContentView, so this comes before the layout
        // is set.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        setContentView(R.layout.activity_frequently_questions);
        // Both branches leave the layout on screen; on the offline path the WebView is never
        // loaded and sits empty behind the dialog.
        if (isNetworkAvailable()) {
            initWebView();
        } else {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
            mDialog.setTitle("网络提示").setMessage("无法连接至网络,请先确保网络畅通").setIcon(R.drawable.activity_first_module_network_warning).setPositiveButton("确定",
                    new FrequentlyQuestionsExitListener(this)).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, home or not, so no item reaches the superclass's menu
        // handling.
        return true;
    }
}
