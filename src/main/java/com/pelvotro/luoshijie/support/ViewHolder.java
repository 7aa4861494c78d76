/*
 * Holds one list row's four child views so ListItemAdapter looks them up only once per inflation.
 */
package com.pelvotro.luoshijie.support;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView icon = null;
	TextView title = null;
	TextView content = null;
	ImageView arrow = null;
}
