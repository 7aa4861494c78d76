/*
 * Dialog button listener that finishes the FrequentlyQuestionsActivity passed to its constructor
 * whenever a button it is attached to is clicked.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.DialogInterface;

class FrequentlyQuestionsExitListener implements DialogInterface.OnClickListener {
    final FrequentlyQuestionsActivity activity;

    FrequentlyQuestionsExitListener(FrequentlyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
