/*
 * Builds the app's start screen, a list of modules. It first asks AuthorizationChecker whether the
 * app may run, and ends the whole process when it may not. Rows come from MenuItemData and are
 * bound through a SimpleAdapter. Each row position is mapped to a module URL, and that map is
 * handed with this activity to ModuleItemClickListener. openModule turns a position into a
 * FirstModuleActivity launch carrying the URL. The action bar menu opens UserSettingActivity and
 * uses reflection to show menu icons.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.pelvotro.luoshijie.support.MenuItemData;
import com.pelvotro.luoshijie.util.AuthorizationChecker;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_listview_tab);

        //判断是否有权限使用app
        if (AuthorizationChecker.isAuthorized(this)){
            // The toast is centred on screen through setGravity, and the failure toast below is
            // handled the same way.
            Toast mToast = Toast.makeText(this,"您已得到授权!",Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER,0,0);
            mToast.show();
        }else {
            Toast mToast = Toast.makeText(this,"without permission",Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER,0,0);
            mToast.show();
            // Ends the process right here, so for an unauthorized user no URL map, adapter or list
            // is ever built.
            System.exit(0);
        }

        // 模块链接
        final HashMap<Integer,String> urlList =new HashMap<Integer,String>();
        // Keys are list row positions, so row 0 opens the first URL, and so on; key 20 is the site
        // root rather than a /m/ path. This order must stay in step with the row order returned by
        // MenuItemData.getItems().
        urlList.put(0,"http://modules.example/m/srfj/");
        urlList.put(1,"http://modules.example/m/yybg/");
        urlList.put(2,"http://modules.example/m/ipqm/");
        urlList.put(3,"http://modules.example/m/hcp/");
        urlList.put(4,"http://modules.example/m/zp/");
        urlList.put(5,"http://modules.example/m/ms/");
        urlList.put(6,"http://modules.example/m/szj/");
        urlList.put(7,"http://modules.example/m/hk/");
        urlList.put(8,"http://modules.example/m/hp/");
        urlList.put(9,"http://modules.example/m/hf/");
        urlList.put(10,"http://modules.example/m/ns/");
        urlList.put(11,"http://modules.example/m/zj/");
        urlList.put(12,"http://modules.example/m/ly/");
        urlList.put(13,"http://modules.example/m/fj/");
        urlList.put(14,"http://modules.example/m/fc/");
        urlList.put(15,"http://modules.example/m/hc/");
        urlList.put(16,"http://modules.example/m/bb/");
        urlList.put(17,"http://modules.example/m/hy/");
        urlList.put(18,"http://modules.example/m/cet/");
        urlList.put(19,"http://modules.example/m/ym/");
        urlList.put(20,"http://modules.example");

        //向数据仓库请求数据
        MenuItemData moduleListProvider =new MenuItemData(this);

        List<HashMap<String,Object>> listItems = moduleListProvider.getItems();

        // The key array and the view id array are paired by index: the iconKey value fills the
        // icon ImageView, titleKey fills the title, contentKey fills the content text and arrowKey
        // fills the arrow image.
        SimpleAdapter simpleAdapter =new SimpleAdapter(this,listItems,R.layout.activity_main_listview_item_tab,
                new String[]{moduleListProvider.iconKey,moduleListProvider.titleKey,moduleListProvider.contentKey,moduleListProvider.arrowKey},
                new int[]{R.id.activity_main_image_icon_listview_tab,
                        R.id.activity_main_textview_title_listview_tab,
                        R.id.activity_main_textview_content_listview_tab,
                        R.id.activity_main_image_arrow_listview_tab});

        ListView listView = findViewById(R.id.list_item);

        listView.setAdapter(simpleAdapter);

        // The listener gets this activity and the position-to-URL map, the same pair of inputs
        // that openModule takes.
        listView.setOnItemClickListener(new ModuleItemClickListener(this,urlList));
    }

    /**
     * Looks up the URL by row position, so pos 3 sends ".../hcp/". A position with no key in the
     * map gives null, and the "url" extra is then null.
     */
    public void openModule(int pos,HashMap<Integer,String> urlList){
        Intent intent = new Intent();
        intent.putExtra("url",urlList.get(pos));
        intent.setClass(this,FirstModuleActivity.class);
        startActivity(intent);
    }

    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one, not the one
        // that first created the activity.
        setIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_actionbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the user_setting item is handled here; every item, handled or not, is still passed
        // on to super.
        switch (item.getItemId()) {
            case R.id.user_setting:
                Intent intent = new Intent(this,UserSettingActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 使action bar 中菜单图标显示
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reflection is tried only when the menu's class is named MenuBuilder. It calls
        // setOptionalIconsVisible(true) on it, and any exception is ignored, so the menu then just
        // shows without icons.
        if(menu.getClass().getSimpleName().equals("MenuBuilder")){
            try{
                Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible",Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(menu,true);
            }catch(Exception e){}
        }
        return super.onPrepareOptionsMenu(menu);
    }

}
