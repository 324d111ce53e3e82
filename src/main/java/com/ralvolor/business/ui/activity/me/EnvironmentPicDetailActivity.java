/*
 * Shows one environment picture and lets the user delete it or switch its cover flag through
 * EVNDataPresenter. The picture entry arrives in the public data field, filled from the launching
 * intent. initView builds the presenter, loads the image and labels the cover button by whether
 * getCover() is 1. Clicks reach onViewClicked and are told apart by view id. The presenter answers
 * through envSuccess or loadFailure, keyed by request path, and on success the screen closes and
 * posts EventBus sync events so other screens can reload.
 */
package com.ralvolor.business.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.basemodule.dialog.HintDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.BarUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.EVNDataContract;
import com.ralvolor.business.mvp.presenter.EVNDataPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnvironmentPicDetailActivity extends BaseActivity implements EVNDataContract.View {

    private EVNDataPresenter evnDataPresenter;

    /**
     * May be null, so each use below is guarded by an ObjectUtils emptiness check.
     */
    public UserDataEntity.EnvListBean data;

    ImageView imgPic;
    ImageView imgBack;
    LinearLayout llDel;
    TextView tvCover;
    LinearLayout llCoverSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.block));
    }

    @Override
    protected void initView() {
        // The presenter is created here, so the delete and cover clicks depend on initView having
        // run first.
        evnDataPresenter = new EVNDataPresenter(this, mActivity);
        if (ObjectUtils.isNotEmpty(data)) {
            GlideUtils.into(imgPic, data.getUrl());
        }
        // Only a cover value of exactly 1 counts as set; 0, any other value, or no data gives the
        // set-as-cover label.
        if (ObjectUtils.isNotEmpty(data) && data.getCover() == 1) {
            tvCover.setText("取消封面");
        } else {
            tvCover.setText("设置为封面");
        }
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_del:
                // A delete tap without data does nothing and shows no message.
                if (ObjectUtils.isNotEmpty(data)) evnDataPresenter.envDelete(data.getId());
                break;
            case R.id.ll_cover_setting:
                // Sends the opposite of the current state: 1 becomes 0, and anything else becomes
                // 1. Without a picture there is nothing to send.
                if (ObjectUtils.isEmpty(data)) break;
                if (data.getCover() == 1) {
                    evnDataPresenter.envCover(data.getId(), 0);
                } else {
                    evnDataPresenter.envCover(data.getId(), 1);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_environment_pic_detail;
    }

    @Override
    public void loadFailure(int code, String msg, String url) {
        // Only failures of the cover request are handled; a failed delete leaves the screen open
        // with no message.
        switch (url) {
            case "/manage/user/hospital/env/cover":
                //设置封面上限
                if (code == 501) {
                    new HintDialog(this).setMessage("您设置的封面图已超 6 张上限，请清空部份封面图再重新设置").show();
                }
                break;
        }
    }

    @Override
    public void envSuccess(BaseEntity baseEntity, String url) {
        switch (url) {
            // After a delete, both the environment and the settings sync events are posted. After
            // a cover change, only the environment event is posted.
            case "/manage/user/hospital/env/delete":
                finish();
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_ORGANIZATION_ENVIRONMENT));
                EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_SETTING));
                break;
            case "/manage/user/hospital/env/cover":
                // The screen closes before the toast and event, so the label is never updated in
                // place; reopening reads the new state.
                finish();
                ToastUtils.showShort("设置成功");
                EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_ORGANIZATION_ENVIRONMENT));
                break;
        }
    }

    @Override
    public void envListSuccess(List<UserDataEntity.EnvListBean> envListBean) {

    }
}
