/*
 * Sends a new avatar URL to the API service. On success it tells both the view and the rest of the
 * app through EventBus; failures go to the view alone.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.mvp.contract.AvatarSettingContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;

public class AvatarSettingPresenter extends BasePresenter<AvatarSettingContract.View> implements AvatarSettingContract.Presenter {
    public AvatarSettingPresenter(AvatarSettingContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void SettingAvatar(String avatarUrl) {
        AppHttpUtils.getApiService().avatarSetting(avatarUrl)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        AvatarSettingPresenter.this.getView().SettingAvatarSuccess(result);
                        // Posted only after the view callback and only on success, so EventBus
                        // subscribers listening for SYNC_WEB_REFRESHPAGE hear nothing when the
                        // update fails.
                        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_REFRESHPAGE));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failures pass an empty string as the tag, unlike the presenters here
                        // that pass their request route.
                        AvatarSettingPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }
}
