/*
 * Loads settled withdrawal records one page at a time, and the total settled amount, each filtered
 * by a start date. It reports them to the view through separate callbacks. The two methods are
 * independent requests that share only the view, so a screen may call them in any order. Each
 * answers on the main thread after RxHelper.ioMain(). Failures carry their endpoint path so the
 * view can tell which request failed.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.TotalSettleMoneyEntity;
import com.ralvolor.business.entity.WithDrawSettleEntity;
import com.ralvolor.business.mvp.contract.WithDrawSettleListContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class WithDrawSettleListPresenter extends BasePresenter<WithDrawSettleListContract.View> implements WithDrawSettleListContract.Presenter{
    public WithDrawSettleListPresenter(WithDrawSettleListContract.View view, Activity activity) {
        super(view, activity);
    }

    /**
     * current is passed through as given, so the caller owns paging.
     */
    @Override
    public void getList(String current,String beginDate) {
        // The page size is fixed here as the string "20", so callers choose only the page and the
        // start date.
        AppHttpUtils.getApiService().withDrawSettleList(current,"20",beginDate).compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<WithDrawSettleEntity>>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<List<WithDrawSettleEntity>> o) {
                        getView().listSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code,message,"/manage/withdraw/settleList");
                    }
                });
    }

    @Override
    public void totalSettleMoney(String beginDate) {
        // Only beginDate is sent, with no paging, so the total does not depend on which page
        // getList last fetched.
        AppHttpUtils.getApiService().totalSettleMoney(beginDate).compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<TotalSettleMoneyEntity>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<TotalSettleMoneyEntity> o) {
                        getView().totalSettleSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code,message,"/manage/withdraw/totalSettleMoney");
                    }
                });
    }
}
