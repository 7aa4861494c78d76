/*
 * Shows a paged list of articles from a cloud table, plus a footer row that asks for the next
 * page. onCreateView checks connectivity first, then setupListView fetches the first page and
 * installs ListItemAdapter. Later pages come from posting message 0 to GuideHandler, either on a
 * footer tap or when scrolling stops with the last article on screen. GuideHandler runs loadMore,
 * which appends to articles and to the static urls list, and then refreshes the adapter. hasMore,
 * set from each loadMore result, stops further loading and turns on the end-of-list toast.
 */
package com.pelvotro.luoshijie.tab;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.avos.avoscloud.AVObject;
import com.pelvotro.luoshijie.expressmylove.FirstModuleActivity;
import com.pelvotro.luoshijie.expressmylove.R;
import com.pelvotro.luoshijie.support.ListItemAdapter;
import com.pelvotro.luoshijie.support.QueryTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GuideFragment extends Fragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    public static boolean loaded = false;
    /**
     * Static, so urls and skip are shared by every instance; each new list starts them again from
     * the first page. urls.get(i) must line up with list row i.
     */
    private static ArrayList<String> urls = new ArrayList<>();
    /**
     * skip is the offset of the next page to request, and pageSize is the number of rows per
     * request. After the first page skip is 8; after one more full page it is 16.
     */
    private static int skip = 8, pageSize = 8;
    ListItemAdapter adapter;
    View footerView;
    private String tableName = "Article";
    private List<AVObject> articles = null;
    /**
     * Becomes false after an empty or failed fetch (set through GuideHandler), and then decides
     * which of the two scroll checks applies.
     */
    boolean hasMore = true;
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * Posting message 0 here makes the load run after the current click or scroll callback has
     * returned.
     */
    private Handler handler = new GuideHandler(this);

    private void setupListView(View view) {

        try {
            //查询数据表格中的一页对象
            QueryTask queryTask = new QueryTask();

            // Blocks onCreateView's thread for at most 5 seconds, passing the table name, offset 0
            // and the page size as strings. Any of the three exceptions leaves articles unchanged
            // and falls through to the null check.
            articles = (List<AVObject>) queryTask.execute(tableName, "0", "" + pageSize).get(5, TimeUnit.SECONDS);

        } catch (InterruptedException e) {
            Log.d("错误", "线程被打断");
        } catch (ExecutionException e) {
            Log.d("错误", "线程执行错误");
        } catch (TimeoutException e) {
            Log.d("错误", "超时");
        }

        if (articles != null){
            // urls is static, so earlier entries are removed before this page's are added, and
            // skip is reset to match a first page of pageSize rows.
            urls.clear();
            skip = pageSize;
            collectUrls(articles);

            adapter = new ListItemAdapter(this.getActivity(), articles);
            ListView ls = view.findViewById(R.id.guide_list_item);
            if (footerView == null){
                footerView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main_pulldown_footer, null);
            }

            // The footer is added before setAdapter, as older Android versions require. It also
            // counts in getCount, which onItemClick uses to spot footer taps.
            ls.addFooterView(footerView);
            ls.setAdapter(adapter);
            ls.setOnScrollListener(this);
            ls.setOnItemClickListener(this);

            loaded = true;
        } else {

            Toast.makeText(this.getActivity(),"网络连接失败,请检查网络是否畅通",Toast.LENGTH_SHORT).show();
        }
    }

    private void collectUrls(List<AVObject> articles) {
        for (int i = 0; i < articles.size(); i++){
            urls.add(articles.get(i).getString("url"));
        }
    }

    /**
     * Returns true and advances skip by the number of rows received when any arrive. Returns false
     * on an empty or null page and on any exception; GuideHandler stores that result into hasMore,
     * so a timeout also stops paging.
     */
    final boolean loadMore() {
        try {
            //查询数据表格中的下一页对象
            QueryTask queryTask = new QueryTask();
            List<AVObject> avObjectList = (List<AVObject>) queryTask.execute(tableName, skip + "", pageSize + "").get(5, TimeUnit.SECONDS);

            if (avObjectList != null && avObjectList.size() > 0){

                skip += avObjectList.size();
                articles.addAll(avObjectList);
                collectUrls(avObjectList);
                return true;
            } else {
                hasMore = false;
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void openUrl(int position, ArrayList<String> urls){

        Intent intent = new Intent();
        intent.putExtra("url", urls.get(position));
        intent.setClass(this.getActivity(), FirstModuleActivity.class);

        startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager)
                this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A network that is still connecting counts as available. With no active network,
        // getActiveNetworkInfo gives null and the result is false.
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_zhuang_bi_guide, container, false);

        if (isNetworkAvailable()){
            setupListView(view);
        } else {
            Toast.makeText(this.getActivity(),"网络连接失败,请检查网络是否畅通",Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // The footer is the last row: tapping it shows the footer and queues a load. Any other
        // position indexes urls directly.
        if(position == parent.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(0);
        } else {
            openUrl(position, urls);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.firstVisibleItem  = firstVisibleItem;
        if(footerView != null) {
            //所有列表项都可见时隐藏footer
            if(visibleItemCount == totalItemCount) {
                footerView.setVisibility(View.GONE);
            }
            //还有更多数据时显示footer
            else if(hasMore) {
                footerView.setVisibility(View.VISIBLE);
            }
            //没有更多数据时隐藏footer
            else {
                footerView.setVisibility(View.GONE);
            }
        }

        // Index of the second-to-last visible row. Example: 8 articles plus the footer give a
        // count of 9; with rows 3 to 8 visible, 3+6-2 = 7 = count-2, meaning the last article and
        // the footer are both on screen.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //停止滚动，并且当前不是第一屏，数据尚未加载完成，并且当前显示不全的最后一个item是整个listview的倒数第二个item
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && firstVisibleItem != 0
                && hasMore
                && lastVisibleItem == view.getCount() - 2) {
            //执行加载更多操作
            handler.sendEmptyMessage(0);
        }

        //停止滚动，并且数据已加载完成，并且当前不是第一屏，并且当前显示不全的最后一个item是整个listview的倒数第二个item
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && firstVisibleItem != 0
                && !hasMore
                && lastVisibleItem == view.getCount() - 2) {

            Toast.makeText(this.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }
}
