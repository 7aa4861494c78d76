/*
 * Runs page loads for GuideFragment on the handler's thread. Message 0 fetches the next page,
 * refreshes the adapter only when rows arrived, and hides the footer in either case; other message
 * codes are ignored.
 */
package com.pelvotro.luoshijie.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GuideHandler extends Handler {
    final GuideFragment fragment;

    GuideHandler(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //读取数据
                fragment.hasMore = fragment.loadMore();

                if (fragment.hasMore) {
                    if(fragment.adapter != null) {
                        //通知适配器数据集已经改变以刷新列表
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                //加载结束后隐藏footer
                fragment.footerView.setVisibility(View.GONE);
                break;
        }
    }
}
