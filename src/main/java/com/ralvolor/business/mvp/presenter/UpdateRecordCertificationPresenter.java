/*
 * Fetches the list of authentication update records in one request and passes that list to the
 * view. The request runs on the I/O thread and reports on the main thread through
 * RxHelper.ioMain(). On failure the view gets the code, the message and the endpoint path instead.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.UpdateRecordEntity;
import com.ralvolor.business.mvp.contract.UpdateRecordCertificationContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class UpdateRecordCertificationPresenter extends BasePresenter<UpdateRecordCertificationContract.View> implements UpdateRecordCertificationContract.Presenter {

    public UpdateRecordCertificationPresenter(UpdateRecordCertificationContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void updateRecord() {
        AppHttpUtils.getApiService().authUpdateRecord().compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<UpdateRecordEntity>>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<List<UpdateRecordEntity>> o) {
                        // The list is forwarded as returned, with no sorting or filtering, so an
                        // empty or null data field reaches updateRecordSuccess unchanged.
                        getView().updateRecordSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code, message, "/manage/user/auth/update/record");
                    }
                });
    }
}
