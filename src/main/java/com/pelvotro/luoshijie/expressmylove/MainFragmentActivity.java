/*
 * Hosts three bottom tabs that switch fragments in one content container. Each tab click goes
 * through onClick to showTab, which resets every tab icon and hides every fragment created so far
 * in one transaction. It then highlights the chosen icon and shows that tab's fragment, creating
 * and adding it on first use. The fragment fields persist between clicks, so switching back shows
 * the same instance. onCreate must run initViews and set fragmentManager before the first showTab
 * call, because showTab uses both.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pelvotro.luoshijie.tab.GameFragment;
import com.pelvotro.luoshijie.tab.GuideFragment;
import com.pelvotro.luoshijie.tab.MeFragment;

public class MainFragmentActivity extends FragmentActivity implements View.OnClickListener {

    private LinearLayout gameTab;
    private LinearLayout guideTab;
    private LinearLayout meTab;
    private GameFragment gameFragment;
    private GuideFragment guideFragment;
    private MeFragment meFragment;
    private FragmentManager fragmentManager;

    /**
     * Null fields are skipped because fragments are only created the first time their tab is
     * shown.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // 如果不为空，就先隐藏起来
        if (gameFragment != null) {
            fragmentTransaction.hide(gameFragment);
        }
        if (guideFragment != null) {
            fragmentTransaction.hide(guideFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }

    }

    /**
     * pos 0, 1 and 2 map to game, guide and me; any other value leaves all icons reset, hides
     * everything and commits an otherwise empty transaction.
     */
    private void showTab(int pos) {
        resetTabImages();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        switch (pos) {
            case 0:
                ImageButton gameImg = gameTab.findViewById(R.id.btn_tab_bottom_zhuang_bi_game);
                gameImg.setImageResource(R.drawable.tab_zhuang_bi_game_pressed);
                if (gameFragment == null) {
                    gameFragment = new GameFragment();
                    fragmentTransaction.add(R.id.id_fragment_content, gameFragment);
                } else {
                    fragmentTransaction.show(gameFragment);
                }
                break;
            case 1:
                ImageButton guideImg = guideTab.findViewById(R.id.btn_tab_bottom_zhuang_bi_guide);
                guideImg.setImageResource(R.drawable.tab_zhuang_bi_guide_pressed);
                // A guide fragment whose loaded flag is false is replaced by a new instance added
                // to the container; the earlier one stays there, hidden by hideFragments above.
                if (guideFragment == null || !guideFragment.loaded) {
                    guideFragment = new GuideFragment();
                    fragmentTransaction.add(R.id.id_fragment_content, guideFragment);
                } else {
                    fragmentTransaction.show(guideFragment);
                }
                break;
            case 2:
                ImageButton meImg = meTab.findViewById(R.id.btn_tab_bottom_zhuang_bi_me);
                meImg.setImageResource(R.drawable.tab_zhuang_bi_me_pressed);
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    fragmentTransaction.add(R.id.id_fragment_content, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void initViews() {
        gameTab = findViewById(R.id.id_tab_bottom_zhuang_bi_game);
        guideTab = findViewById(R.id.id_tab_bottom_zhuang_bi_guide);
        meTab = findViewById(R.id.id_tab_bottom_zhuang_bi_me);

        gameTab.setOnClickListener(this);
        guideTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
    }

    /**
     * Puts every tab icon back to its unpressed image; showTab then sets the pressed image only on
     * the selected tab.
     */
    protected void resetTabImages() {
        ImageButton gameImg = gameTab.findViewById(R.id.btn_tab_bottom_zhuang_bi_game);
        gameImg.setImageResource(R.drawable.tab_zhuang_bi_game);
        ImageButton guideImg = guideTab.findViewById(R.id.btn_tab_bottom_zhuang_bi_guide);
        guideImg.setImageResource(R.drawable.tab_zhuang_bi_guide);
        ImageButton meImg = meTab.findViewById(R.id.btn_tab_bottom_zhuang_bi_me);
        meImg.setImageResource(R.drawable.tab_zhuang_bi_me);
    }

    @Override
    public void onClick(View v) {
        // The ids are those of the three tab layouts registered in initViews; clicks from any
        // other view are ignored.
        switch (v.getId()) {
            case R.id.id_tab_bottom_zhuang_bi_game:
                showTab(0);
                break;
            case R.id.id_tab_bottom_zhuang_bi_guide:
                showTab(1);
                break;
            case R.id.id_tab_bottom_zhuang_bi_me:
                showTab(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        initViews();
        fragmentManager = getSupportFragmentManager();
        showTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the intent
        // that first created the activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
