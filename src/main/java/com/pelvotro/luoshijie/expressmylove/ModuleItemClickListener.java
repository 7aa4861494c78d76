package com.pelvotro.luoshijie.expressmylove;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Passes a row click to MainActivity, along with the row position and the address map given at
 * construction.
 */
class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final HashMap<Integer, String> urlList;

    ModuleItemClickListener(MainActivity activity, HashMap<Integer, String> urlList) {
        this.activity = activity;
        this.urlList = urlList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openModule(position, urlList);
    }
}
