/*
 * Builds the personal tab: onCreateView inflates its layout, and setupClickListeners attaches one
 * small listener class per row, each holding this fragment. Those listeners call back either into
 * openActivity and rateApp, which start activities from this fragment, or into the static
 * showFeedbackDialog and openAppStore, which need only a Context. Web pages are shown by starting
 * FirstModuleActivity with the address in the "url" extra.
 */
package com.pelvotro.luoshijie.tab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelvotro.luoshijie.expressmylove.FirstModuleActivity;
import com.pelvotro.luoshijie.expressmylove.R;
import com.pelvotro.luoshijie.support.AppMarketUtil;

import java.util.ArrayList;

public class MeFragment extends Fragment {

    /** This app's page in the market's web site. */
    public static final String APP_PAGE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelvotro.luoshijie.expressmylove";

    /**
     * Shows APP_PAGE_URL through openUrl; the check_update row reaches this through
     * RateClickListener.
     */
    final void rateApp() {
        openUrl(APP_PAGE_URL);
    }

    /**
     * Also shown by the settings screen's feedback row.
     */
    public static void showFeedbackDialog(Context context, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("意见反馈");
        builder.setIcon(R.drawable.customer_feedback_24px);
        builder.setMessage("关注微信公众号\"示例公众号\"(微信号:example_account)提出您的好想法,更有免费礼品赠送!");
        // Both callers give a positive-button listener that does nothing. The dialog still closes
        // when the button is tapped.
        builder.setPositiveButton("确定", okListener);
        builder.show();
    }

    /**
     * Opens this app's page only in one specific market package. If that package is missing, or no
     * market is installed, a toast explains this instead. Also run by the settings screen's
     * give_me_five row.
     */
    public static void openAppStore(Context context) {
        ArrayList<String> marketPackages = AppMarketUtil.getMarketPackages(context);

        if (marketPackages != null && marketPackages.size() > 0) {

            // contains compares with equals, so the package name must match a list entry exactly.
            if (marketPackages.contains("com.tencent.android.qqdownloader")) {
                // The toast that follows reflects openInMarket's boolean result and is shown after
                // the call returns.
                if (AppMarketUtil.openInMarket(context,
                        "com.tencent.android.qqdownloader", "com.pelvotro.luoshijie.expressmylove")) {
                    Toast.makeText(context, "正在打开应用市场,请稍等.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "打开应用市场失败.依然感谢您的支持!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "您尚未安装应用宝,请先安装应用宝.", Toast.LENGTH_SHORT).show();
            }

        } else {

            Toast.makeText(context, "抱歉!您没有安装应用市场软件,请先安装应用宝.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each id must exist in activity_zhuang_bi_me. A missing row makes findViewById return null,
     * and setOnClickListener then throws NullPointerException.
     */
    public void setupClickListeners(View view) {

        LinearLayout frequentlyQuestionsLayout = view.findViewById(R.id.frequently_questions);
        LinearLayout aboutUsLayout = view.findViewById(R.id.about_us);
        LinearLayout feedbackLayout = view.findViewById(R.id.customer_feedback);
        LinearLayout checkUpdateLayout = view.findViewById(R.id.check_update);
        LinearLayout giveMeFiveLayout = view.findViewById(R.id.give_me_five);
        LinearLayout userAgreementLayout = view.findViewById(R.id.user_agreement);

        frequentlyQuestionsLayout.setOnClickListener(new FaqClickListener(this));
        aboutUsLayout.setOnClickListener(new AboutUsClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        checkUpdateLayout.setOnClickListener(new RateClickListener(this));
        giveMeFiveLayout.setOnClickListener(new AppStoreClickListener(this));
        userAgreementLayout.setOnClickListener(new AgreementClickListener(this));
    }

    /**
     * Starts cls with an explicit intent and no extras; the FAQ, about and agreement listeners use
     * this.
     */
    public void openActivity(Class<?> cls) {

        Intent intent = new Intent(this.getActivity(), cls);
        startActivity(intent);
    }

    /**
     * Same launch as GameFragment.openUrl, but for a single address passed in directly.
     */
    public void openUrl(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(MeFragment.this.getActivity(),FirstModuleActivity.class);
        startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.activity_zhuang_bi_me, container, false);
        setupClickListeners(view);
        return view;
    }
}
