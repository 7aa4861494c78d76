/*
 * Click handler for the give_me_five row: passes the fragment's host activity as the Context to
 * the static MeFragment.openAppStore.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;

class AppStoreClickListener implements View.OnClickListener {

    final MeFragment fragment;

    AppStoreClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MeFragment.openAppStore(fragment.getActivity());
    }
}
