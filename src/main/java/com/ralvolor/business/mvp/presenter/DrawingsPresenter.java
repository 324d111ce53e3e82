/*
 * Submits a withdrawal of an amount to the account with the given id and passes the full typed
 * response, not just its data, to the view.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.mvp.contract.DrawingsContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class DrawingsPresenter extends BasePresenter<DrawingsContract.View> implements DrawingsContract.Presenter {
    public DrawingsPresenter(DrawingsContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void drawingsWithDraw(int id, String amount) {
        // amount stays a String all the way to withdrawSave, so no numeric parsing or range check
        // happens here; the caller must supply it in the form the API expects.
        AppHttpUtils.getApiService().withdrawSave(id, amount)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<WithDrawEntity>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<WithDrawEntity> result) {
                        DrawingsPresenter.this.getView().drawingsSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failures use an empty string tag, as this presenter makes only one
                        // request the view could hear about.
                        DrawingsPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }
}
