/*
 * Click handler for the frequently_questions row: each click has the owning MeFragment start
 * FrequentlyQuestionsActivity through openActivity, with no extras.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;

import com.pelvotro.luoshijie.expressmylove.FrequentlyQuestionsActivity;

class FaqClickListener implements View.OnClickListener {

    final MeFragment fragment;

    FaqClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {

        fragment.openActivity(FrequentlyQuestionsActivity.class);
    }
}
