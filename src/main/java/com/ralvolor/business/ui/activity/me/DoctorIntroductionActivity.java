/*
 * Lets the doctor edit and save the introduction text. The text arrives in the Introduction field,
 * filled from the intent extra, and initData puts it in the editor, while a live counter shows its
 * length against 280. onViewClicked sends the text through DataDoctorSettingPresenter. On an OK
 * reply, settingDoctorDataSuccess closes the screen and posts SYNC_DATA_DOCTOR_INTRODUCTION so
 * DoctorDataActivity updates its label.
 */
package com.ralvolor.business.ui.activity.me;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.DataDoctorSettingContract;
import com.ralvolor.business.mvp.presenter.DataDoctorSettingPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 医生简介
 */
public class DoctorIntroductionActivity extends BaseActivity implements DataDoctorSettingContract.View {

    TextView tvFinish;
    EditText editIntroduce;
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_introduction;
    }

    @Override
    protected void initView() {
        // The counter shows the current length in a dark color followed by "/280" in grey, so 42
        // characters renders as "42/280". It is set once here and then refreshed after every edit.
        tvNum.setText(Html.fromHtml("<font color= #2D2E36>" + editIntroduce.getText().toString().length() + "</font>" +
                "<font color= #666666>/280</font>"));
        editIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(Html.fromHtml("<font color= #2D2E36>" + editIntroduce.getText().toString().length() + "</font>" +
                        "<font color= #666666>/280</font>"));
            }
        });
    }

    /**
     * This field must stay non-private so the ARouter injector can assign it from the Introduction
     * extra; a null or empty value leaves the editor blank.
     */
    public String Introduction;

    @Override
    protected void initData() {
        if (StringUtils.isNotEmpty(Introduction)){
            editIntroduce.setText(Introduction);
        }
    }

    @Override
    public void loadFailure(int errorCode, String errorMsg, String tag) {

    }

    public void onViewClicked() {
        // Empty text is rejected with a toast and nothing is sent, but whitespace-only text
        // passes.
        if (editIntroduce.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入医生简介");
            return;
        }
        DataDoctorSettingPresenter dataDoctorSettingPresenter = new DataDoctorSettingPresenter(DoctorIntroductionActivity.this, mActivity);
        HashMap<String, Object> map = new HashMap<>();
        // The text is sent under the key introduction.
        map.put("introduction", editIntroduce.getText().toString());
        dataDoctorSettingPresenter.settingData(map);
    }

    @Override
    public void settingDoctorDataSuccess(BaseEntity entity) {
        if (entity.isOk()) {
            // finish only schedules destruction, so the editor still holds the saved text when the
            // event is built just after.
            DoctorIntroductionActivity.this.finish();
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_DOCTOR_INTRODUCTION, editIntroduce.getText().toString()));
        }
    }
}
