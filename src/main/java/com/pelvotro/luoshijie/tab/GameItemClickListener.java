/*
 * Item click bridge for GameFragment's list: it passes the tapped position and the address list
 * unchanged to GameFragment.openUrl.
 */
package com.pelvotro.luoshijie.tab;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class GameItemClickListener implements AdapterView.OnItemClickListener {
    final GameFragment fragment;
    final ArrayList urls;

    GameItemClickListener(GameFragment fragment, ArrayList urls) {
        this.fragment = fragment;
        this.urls = urls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position is the adapter row index, and openUrl uses it directly as the urls index.
        fragment.openUrl(position, urls);
    }
}
