/*
 * Click handler for the user agreement row: each click has the owning MeFragment start
 * UserAgreementActivity through openActivity, with no extras.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;

import com.pelvotro.luoshijie.expressmylove.UserAgreementActivity;

class AgreementClickListener implements View.OnClickListener {

    final MeFragment fragment;

    AgreementClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.openActivity(UserAgreementActivity.class);
    }
}
