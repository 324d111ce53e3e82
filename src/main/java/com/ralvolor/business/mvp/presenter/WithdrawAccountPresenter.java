/*
 * Fetches the withdrawal accounts in one request and hands the result to the view. Unlike the
 * other presenters here, success forwards the whole BaseEntity rather than its data, so the view
 * receives the response wrapper.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.WithDrawAccountEntity;
import com.ralvolor.business.mvp.contract.WithdrawAccountContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class WithdrawAccountPresenter extends BasePresenter<WithdrawAccountContract.View> implements WithdrawAccountContract.Presenter {
    public WithdrawAccountPresenter(WithdrawAccountContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void getAccountList() {
        AppHttpUtils.getApiService().withDrawAccountList().compose(RxHelper.ioMain()).subscribe(new BaseObserver<BaseEntity<List<WithDrawAccountEntity>>>(activityRef.get(), getView(), true) {
            @Override
            public void onSuccess(BaseEntity<List<WithDrawAccountEntity>> o) {
                // The view must unwrap the data itself, because o is passed as is rather than as
                // o.getData().
                getView().accountListSuccess(o);
            }

            @Override
            public void onFailure(int code, String message) {
                // An empty path is passed, so the view gets the code and the message but no
                // endpoint to tell this failure apart.
                getView().loadFailure(code, message, "");
            }
        });
    }

}
