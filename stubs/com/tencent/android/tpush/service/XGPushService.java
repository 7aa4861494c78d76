/*
 * Stand-in for Tencent XG push's XGPushService (com.tencent.android.tpush.service), which no
 * registry serves: an empty service, as there is no push server here.
 */
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XGPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
