/*
 * Start screen that decides between the first-run guide and the main route, based on the
 * "sp_key_is_first" preference. The decision is made in initView, so the screen finishes as soon
 * as it is set up, with no timer. On first run it clears stored preferences, opens the guide, and
 * marks the guide as seen.
 */
package com.ralvolor.business.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.notchtools.NotchTools;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Filled by SplashActivity_ViewBinding; not read in this class.
     */
    ImageView imgSplash;
    TextView tvAdTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Routing happens during view setup, so the splash layout is shown only briefly.
        gotoActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadFailure(int code, String message, String url) {

    }

    private void gotoActivity() {
        // The default true makes a missing key count as a first run, for example after a fresh
        // install.
        if (SPUtils.getInstance().getBoolean("sp_key_is_first", true)) {
            // Clears every value held by this SPUtils instance, including anything left from an
            // earlier install.
            SPUtils.getInstance().clear();
            ARouter.getInstance().build("/App/ralvolor/guide").navigation(this);
            // Written after the clear so that it survives it. GuideActivity writes the same value
            // again when the user taps start.
            SPUtils.getInstance().put("sp_key_is_first", false);
        } else {
            // Later launches fade straight into the main route.
            ARouter.getInstance().build("/App/ralvolor/Main").withTransition(android.R.anim.fade_in, android.R.anim.fade_out).navigation(this);
        }
        finish();
    }

    /**
     * Called by the binding when tv_ad_time is clicked; it does nothing.
     */
    public void onViewClicked() {
    }
}
