/*
 * Loads one withdrawal by its id and passes the resulting WithDrawEntity to the view. The request
 * runs on the I/O thread and the callbacks run on the main thread. A failure reaches loadFailure
 * with an empty endpoint path.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.mvp.contract.WithdrawDetailsContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class WithdrawDetailsPresenter extends BasePresenter<WithdrawDetailsContract.View> implements WithdrawDetailsContract.Presenter {
    public WithdrawDetailsPresenter(WithdrawDetailsContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void getDetails(int id) {
        AppHttpUtils.getApiService().withDrawDetail(id)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<WithDrawEntity>>(activityRef.get(), getView(), true) {
                    @Override
                    public void onSuccess(BaseEntity<WithDrawEntity> o) {
                        // Only the data field is forwarded, and the id is not checked here, so an
                        // unknown id produces whatever the server returns.
                        getView().loadDetailSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code, message, "");
                    }
                });
    }
}
