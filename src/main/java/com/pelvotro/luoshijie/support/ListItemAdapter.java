/*
 * Adapter that shows LeanCloud objects as rows with an icon, title, content and arrow. Inflated
 * rows are reused through a ViewHolder kept in the row's tag. Each getView fills the text from the
 * object's title and content fields and starts a DrawableLoadTask for its image URL. That URL is
 * the download address, the cache key and the icon's tag, so a late image for a row since recycled
 * is dropped.
 */
package com.pelvotro.luoshijie.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.avos.avoscloud.AVObject;
import com.pelvotro.luoshijie.expressmylove.R;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {
	public Context context = null;
	private List<AVObject> items = null;
	
	public ListItemAdapter(Context c, List<AVObject> data) {
		context = c;
		items = data;
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the AVObject at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The first time a row is needed, it is inflated and its children are looked up once.
			// Later calls with a recycled view reuse the holder from its tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_listview_item_tab, null);
			viewHolder.icon = convertView.findViewById(R.id.activity_main_image_icon_listview_tab);
			viewHolder.title = convertView.findViewById(R.id.activity_main_textview_title_listview_tab);
			viewHolder.content = convertView.findViewById(R.id.activity_main_textview_content_listview_tab);
			viewHolder.arrow = convertView.findViewById(R.id.activity_main_image_arrow_listview_tab);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.title.setText(items.get(position).getString("title"));
		viewHolder.content.setText(items.get(position).getString("content"));
		viewHolder.arrow.setImageResource(R.drawable.activity_main_list_item_arrow);
		// Each object must have an image field; its string form is used as the URL.
		String iconUrl = items.get(position).get("image").toString();
		// The tag is set before execute so that showDrawable compares against this row's current
		// URL.
		viewHolder.icon.setTag(iconUrl);
		// A new task starts on every bind, even for a reused view. The shared drawable cache
		// spares a second download while its entry holds.
		new DrawableLoadTask(viewHolder.icon).execute(new String[] {iconUrl, iconUrl});
		return convertView;
	}
}
