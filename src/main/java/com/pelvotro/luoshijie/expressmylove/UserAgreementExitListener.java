/*
 * Dialog button listener that finishes the UserAgreementActivity it was constructed with whenever
 * a button it is attached to is clicked.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.DialogInterface;

class UserAgreementExitListener implements DialogInterface.OnClickListener {
    final UserAgreementActivity activity;

    UserAgreementExitListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
