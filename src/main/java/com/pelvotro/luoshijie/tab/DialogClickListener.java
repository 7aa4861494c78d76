/*
 * Positive-button listener given to MeFragment's feedback dialog; its onClick body is empty, so a
 * tap only lets the dialog close.
 */
package com.pelvotro.luoshijie.tab;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final MeFragment fragment;

    DialogClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
