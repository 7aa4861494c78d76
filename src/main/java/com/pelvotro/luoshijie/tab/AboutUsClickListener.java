/*
 * Click handler for the about row: each click asks the owning MeFragment to start AboutUsActivity
 * with an explicit intent.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;

import com.pelvotro.luoshijie.expressmylove.AboutUsActivity;

class AboutUsClickListener implements View.OnClickListener {

    final MeFragment fragment;

    AboutUsClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.openActivity(AboutUsActivity.class);
    }
}
