/*
 * Splash screen that records a statistics event, registers for push and starts the push service,
 * then moves on either after splashDelay or at once when the image is tapped. StartDelayTask and
 * StartClickListener both choose gotoGuide or gotoMain from FirstStartPrefs.checkFirstStart.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.tencent.stat.StatService;

/**
 * 首页面SplashActivity
 */
public class StartActivity extends Activity {

    /**
     * Milliseconds before StartDelayTask runs; 1500 gives a 1.5 second splash.
     */
    private static long splashDelay = 1500;

    final void gotoGuide() {
        Intent intent = new Intent(StartActivity.this,
                ShowUserGuideActivity.class);
        startActivity(intent);
        // Finishing here makes a later StartDelayTask see isFinishing and return early, so only
        // one navigation happens.
        finish();
    }

    final void gotoMain() {
        Intent intent = new Intent(StartActivity.this,
                MainFragmentActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // 统计
        StatService.trackCustomEvent(this, "onCreate", "");

        // 推送
        Context context = getApplicationContext();
        // 注册接口
        XGPushManager.registerPush(context, new StartPushCallback(this));
        Intent service = new Intent(context, XGPushService.class);
        context.startService(service);

        // 设置延迟后跳转
        Handler handler = new Handler();
        // The Handler is created on the main thread, so the delayed task runs there.
        handler.postDelayed(new StartDelayTask(this), splashDelay);

        ImageView startImg = findViewById(R.id.activity_start_ImageView);
        startImg.setOnClickListener(new StartClickListener(this));
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
