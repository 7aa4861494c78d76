/*
 * Receives the outcome of push registration from StartActivity; both callbacks are empty, so
 * success and failure lead to no further action.
 */
package com.pelvotro.luoshijie.expressmylove;

import com.tencent.android.tpush.XGIOperateCallback;

class StartPushCallback implements XGIOperateCallback {
    final StartActivity activity;

    StartPushCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, int flag) {

    }

    @Override
    public void onFail(Object data, int flag, String msg) {

    }
}
