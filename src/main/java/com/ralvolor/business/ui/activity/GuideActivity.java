/*
 * Shows the first-run guide as a pager over four full-screen drawables. A start callback from
 * GuideAdapter records that the guide has been seen, opens the main route in a cleared task, and
 * closes this screen. The pager field is filled by GuideActivity_ViewBinding, which also forwards
 * page selections to onPageSelected.
 */
package com.ralvolor.business.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.notchtools.NotchTools;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.ui.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Assigned from R.id.vp_guide by GuideActivity_ViewBinding.
     */
    ViewPager mVpGuide;

    /**
     * The order of the entries is the order of the guide pages.
     */
    private List<Integer> mResIdList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);
    }

    @Override
    protected void initData() {
        // Must run before the adapter is built, because the adapter is given this list.
        initResList();

        GuideAdapter guideAdapter = new GuideAdapter(mContext, mResIdList);
        mVpGuide.setAdapter(guideAdapter);
        guideAdapter.setOnStartClick(new GuideAdapter.onStartClick() {
            @Override
            public void onStart() {
                // Writing false makes SplashActivity route straight to the main screen on later
                // launches.
                SPUtils.getInstance().put("sp_key_is_first", false);
                ARouter.getInstance().build("/App/ralvolor/Main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                mActivity.finish();
            }
        });

        // With four pages the limit is 3, so every page stays loaded and swiping never rebuilds
        // one.
        mVpGuide.setOffscreenPageLimit(mResIdList.size()-1);
    }

    private void initResList() {
        mResIdList = new ArrayList<>();

        mResIdList.add(R.drawable.guide_one);
        mResIdList.add(R.drawable.guide_two);
        mResIdList.add(R.drawable.guide_three);
        mResIdList.add(R.drawable.guide_four);
    }

    @Override
    public void loadFailure(int code, String message, String url) {

    }

    /**
     * Called by the binding's page listener on each page selection; no action is taken.
     */
    public void onPageSelected(int position) {

    }
}
