/*
 * Stand-in for Tencent XG push's XGPushManager (com.tencent.android.tpush), which no registry
 * serves. There is no push server here, so every registration fails through the callback.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static final int NO_PUSH_SERVER = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(context, NO_PUSH_SERVER, "no push server in this build");
    }
}
