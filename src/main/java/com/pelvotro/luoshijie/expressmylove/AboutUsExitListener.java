/*
 * Dialog button listener that finishes the AboutUsActivity it was built with, closing the screen
 * whenever its button is clicked.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.DialogInterface;

class AboutUsExitListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;

    AboutUsExitListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
