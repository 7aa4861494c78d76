/*
 * Click handler for the check_update row: each click calls MeFragment.rateApp, which opens this
 * app's market web page.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;

class RateClickListener implements View.OnClickListener {

    final MeFragment fragment;

    RateClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.rateApp();
    }
}
