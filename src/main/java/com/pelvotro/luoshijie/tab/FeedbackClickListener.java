/*
 * Click handler for the customer_feedback row: shows the static feedback dialog on the host
 * activity, with a new DialogClickListener for each click as its OK action.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final MeFragment fragment;

    FeedbackClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        MeFragment.showFeedbackDialog(fragment.getActivity(), new DialogClickListener(fragment));
    }
}
