/*
 * Dialog button listener that finishes the FirstModuleActivity it was built with; the no-network
 * warning uses it to close the screen.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.DialogInterface;

class FirstModuleExitListener implements DialogInterface.OnClickListener {

    final FirstModuleActivity activity;

    FirstModuleExitListener(FirstModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
