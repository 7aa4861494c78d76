/*
 * Builds a tab holding a fixed list whose rows come from MenuItemData and are bound by
 * SimpleAdapter to four views per row, while a parallel list of page addresses is kept in code.
 * GameItemClickListener passes a tapped row's position back to openUrl, which looks that position
 * up in the address list and starts FirstModuleActivity with the address in the "url" extra. Both
 * lists are rebuilt each time onCreateView runs, so nothing carries over between views.
 */
package com.pelvotro.luoshijie.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.pelvotro.luoshijie.expressmylove.FirstModuleActivity;
import com.pelvotro.luoshijie.expressmylove.R;
import com.pelvotro.luoshijie.support.MenuItemData;

import java.util.ArrayList;

public class GameFragment extends Fragment {

    /**
     * The urls list is local and handed only to the click listener, so it lives exactly as long as
     * that listener does.
     */
    private void setupListView(View view) {

        // Row i opens urls.get(i), so this order must match the order of menuItemData.getItems().
        // 48 entries are added, and tapping a row at index 48 or beyond would throw
        // IndexOutOfBoundsException.
        ArrayList<String> urls = new ArrayList<String>();

        // The first five entries are identical, as are the next five, so rows 0 to 4 open one page
        // and rows 5 to 9 another.
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=4&sn=a3788b6f4735bac0c20cab66618b4332#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=4&sn=a3788b6f4735bac0c20cab66618b4332#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=4&sn=a3788b6f4735bac0c20cab66618b4332#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=4&sn=a3788b6f4735bac0c20cab66618b4332#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=4&sn=a3788b6f4735bac0c20cab66618b4332#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=1&sn=e89b45c42cd5a146f261fa66371ae9bc#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=1&sn=e89b45c42cd5a146f261fa66371ae9bc#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=1&sn=e89b45c42cd5a146f261fa66371ae9bc#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=1&sn=e89b45c42cd5a146f261fa66371ae9bc#rd");
        urls.add("http://mp.weixin.qq.com/s?__biz=YOUR_ACCOUNT_ID&mid=501916894&idx=1&sn=e89b45c42cd5a146f261fa66371ae9bc#rd");

        urls.add("http://pages.example/m/wsqnjz/");
        urls.add("http://pages.example/m/qdbdqg/");
        urls.add("http://pages.example/m/hrbfzs/");
        urls.add("http://pages.example/m/zztp/");
        urls.add("http://pages.example/m/ckxk/");
        urls.add("http://pages.example/m/fjz/");
        urls.add("http://pages.example/m/hdsl/");
        urls.add("http://pages.example/m/ckd/");
        urls.add("http://pages.example/m/tqdhd/");
        urls.add("http://pages.example/m/jhz/");
        urls.add("http://pages.example/m/cqww/");
        urls.add("http://pages.example/m/yqjp/");
        urls.add("http://pages.example/m/crs/");
        urls.add("http://pages.example/m/qzjd/");
        urls.add("http://pages.example/m/zbxkz/");
        urls.add("http://pages.example/m/ydq/");
        urls.add("http://pages.example/m/jjbz/");
        urls.add("http://pages.example/m/bwtzs/");
        urls.add("http://pages.example/m/srfj/");
        urls.add("http://pages.example/m/yybg/");
        urls.add("http://pages.example/m/ipqm/");
        urls.add("http://pages.example/m/hcp/");
        urls.add("http://pages.example/m/zp/");
        urls.add("http://pages.example/m/ms/");
        urls.add("http://pages.example/m/szj/");

        urls.add("http://pages.example/m/hk/");
        urls.add("http://pages.example/m/hp/");
        urls.add("http://pages.example/m/hf/");

        urls.add("http://pages.example/m/ns/");

        urls.add("http://pages.example/m/zj/");
        urls.add("http://pages.example/m/ly/");

        urls.add("http://pages.example/m/fj/");
        urls.add("http://pages.example/m/fc/");
        urls.add("http://pages.example/m/hc/");
        urls.add("http://pages.example/m/bb/");
        urls.add("http://pages.example/m/hy/");
        urls.add("http://pages.example/m/cet/");
        urls.add("http://pages.example/m/ym/");


        SimpleAdapter adapter;
        MenuItemData menuItemData = new MenuItemData(this.getActivity());
        // SimpleAdapter pairs the two arrays by index. The value under iconKey goes to the icon
        // image, titleKey and contentKey go to the two text views, and arrowKey goes to the arrow
        // image.
        adapter = new SimpleAdapter(this.getActivity(), menuItemData.getItems(),
                R.layout.activity_main_listview_item_tab,
                new String[] {menuItemData.iconKey,
                        menuItemData.titleKey,
                        menuItemData.contentKey,
                        menuItemData.arrowKey},
                new int[] {R.id.activity_main_image_icon_listview_tab,
                        R.id.activity_main_textview_title_listview_tab,
                        R.id.activity_main_textview_content_listview_tab,
                        R.id.activity_main_image_arrow_listview_tab});

        ListView ls = view.findViewById(R.id.game_list_item);
        ls.setAdapter(adapter);
        ls.setOnItemClickListener(new GameItemClickListener(this, urls));

    }

    /**
     * Only position chooses the address, and FirstModuleActivity receives it under the "url"
     * extra. A position outside urls throws from urls.get before any intent is started.
     */
    public void openUrl(int position, ArrayList<String> urls) {

        Intent intent = new Intent();
        intent.putExtra("url", urls.get(position));
        intent.setClass(GameFragment.this.getActivity(),FirstModuleActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself; the list is filled before the view is returned.
        View view = inflater.inflate(R.layout.activity_zhuang_bi_game, container, false);

        setupListView(view);

        return view;
    }
}
