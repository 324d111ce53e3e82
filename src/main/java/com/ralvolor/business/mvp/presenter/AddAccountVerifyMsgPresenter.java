/*
 * Connects the add-account message-verification view and its activity to BasePresenter; no
 * requests are defined in this class.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.AddAccountVerifyMsgContract;

public class AddAccountVerifyMsgPresenter extends BasePresenter<AddAccountVerifyMsgContract.View> implements AddAccountVerifyMsgContract.Presenter {
    public AddAccountVerifyMsgPresenter(AddAccountVerifyMsgContract.View view, Activity activity) {
        super(view, activity);
    }
}
