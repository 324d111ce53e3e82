/*
 * An avatar request takes a path String, and its result reaches the view as a BaseEntity through
 * SettingAvatarSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

public interface AvatarSettingContract {
    interface View extends IView{
        void SettingAvatarSuccess(BaseEntity entity);
    }
    interface Presenter{
        void SettingAvatar(String path);
    }
}
