/*
 * Shows a user settings screen with a titled action bar and an up button. It inflates the layout
 * and attaches a separate click listener to each of seven setting rows, passing this activity to
 * every listener. The back key and the action bar home item both close the screen with finish.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;

public class UserSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户设置");
        // Window features have to be requested before setContentView adds content, so this call
        // comes first.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        setContentView(R.layout.activity_user_setting);

        // The layout has to be inflated before these lookups run. An id that is missing from
        // activity_user_setting would give null, and the setOnClickListener call below would then
        // fail.
        LinearLayout frequentlyQuestions = findViewById(R.id.frequently_questions);
        LinearLayout aboutUs = findViewById(R.id.about_us);
        LinearLayout customerFeedback = findViewById(R.id.customer_feedback) ;
        LinearLayout checkUpdate = findViewById(R.id.check_update);
        LinearLayout giveMeFive = findViewById(R.id.give_me_five);
        LinearLayout iWantShare = findViewById(R.id.i_want_share);
        LinearLayout userAgreement = findViewById(R.id.user_agreement);

        frequentlyQuestions.setOnClickListener(new FrequentlyQuestionsClickListener(this));
        aboutUs.setOnClickListener(new AboutUsClickListener(this));
        customerFeedback.setOnClickListener(new CustomerFeedbackClickListener(this));
        checkUpdate.setOnClickListener(new CheckUpdateClickListener(this));
        giveMeFive.setOnClickListener(new GiveMeFiveClickListener(this));
        iWantShare.setOnClickListener(new ShareClickListener(this));
        userAgreement.setOnClickListener(new UserAgreementClickListener(this));
    }

    /**
     * Back only finishes this activity; nothing is saved and no result is set.
     */
    public void onBackPressed(){
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so any item id counts as handled and super is never
        // consulted.
        return true;
    }
}
