/*
 * Loads withdrawal records filtered by a start date and a status and passes the list to the view.
 * The request leaves the main thread through RxHelper.ioMain(), and both callbacks return there. A
 * failure reports the code and the message with an empty path.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.mvp.contract.WithdrawListContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class WithdrawListPresenter extends BasePresenter<WithdrawListContract.View> implements WithdrawListContract.Presenter {
    public WithdrawListPresenter(WithdrawListContract.View view, Activity activity) {
        super(view, activity);
    }

    /**
     * beginDate and status go to the request unchanged, so the caller owns date and filter values.
     */
    @Override
    public void getList(String beginDate,String status) {
        AppHttpUtils.getApiService().withDrawList(beginDate,status)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<WithDrawEntity>>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<List<WithDrawEntity>> o) {
                        // The presenter keeps no copy of the list, so the view decides whether a
                        // new result replaces or extends what it shows.
                        getView().loadListSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code,message,"");
                    }
                });
    }
}
