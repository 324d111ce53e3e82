package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.AddSkillProjectContract;

/**
 * Holds an AddSkillProjectContract view and activity through BasePresenter and defines no
 * requests, so the class only carries that base state.
 */
public class AddSkillProjectPresenter extends BasePresenter<AddSkillProjectContract.View> implements AddSkillProjectContract.Presenter {
    public AddSkillProjectPresenter(AddSkillProjectContract.View view, Activity activity) {
        super(view, activity);
    }
}
