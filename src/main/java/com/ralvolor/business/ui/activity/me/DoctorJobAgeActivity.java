/*
 * Screen for editing a doctor's years of practice. The value arrives in the autowired age field
 * and is shown in tvAgeJob. Tapping that text opens a picker of "0" to "150" that writes the
 * choice back into tvAgeJob. Save sends whatever tvAgeJob shows to DataDoctorSettingPresenter
 * under the "age" key. An ok reply closes the screen and posts SYNC_DATA_DOCTOR_AGE with that text
 * on EventBus.
 */
package com.ralvolor.business.ui.activity.me;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.listener.OnStateChangeNameListener;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.DataDoctorSettingContract;
import com.ralvolor.business.mvp.presenter.DataDoctorSettingPresenter;
import com.ralvolor.business.ui.dialog.ChooseNameDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class DoctorJobAgeActivity extends BaseActivity implements DataDoctorSettingContract.View {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    /**
     * Holds the intent's "age" extra and may be null or empty. In that case initData leaves the
     * layout's own text in place.
     */
    @Autowired
    public String age;
    @BindView(R.id.tv_age_job)
    TextView tvAgeJob;
    @BindView(R.id.tv_btn_save)
    TextView tvBtnSave;

    /**
     * Built on the first tap and reused afterwards, so its listener is attached only once.
     */
    private ChooseNameDialog chooseAgeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_job_age;
    }


    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        if (StringUtils.isNotEmpty(age)) {
            tvAgeJob.setText(age);
        }
    }


    @OnClick({R.id.tv_age_job, R.id.tv_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_age_job:
                if (ObjectUtils.isEmpty(chooseAgeDialog)) {
                    // The 151 slots hold "0" through "150" inclusive, so index i holds the string
                    // of i; for example, data[12] is "12".
                    String[] data = new String[151];
                    for (int i = 0; i <= 150; i++) {
                        data[i] = String.valueOf(i);
                    }
                    // The choice the user picks is written straight into tvAgeJob, which is the
                    // only value Save reads.
                    chooseAgeDialog = new ChooseNameDialog(mContext, "从业年限", data);
                    chooseAgeDialog.setOnStateChangeNameListener(new OnStateChangeNameListener() {
                        @Override
                        public void onStateChangeName(String change) {
                            tvAgeJob.setText(change);
                        }
                    });
                }
                chooseAgeDialog.show();
                break;
            case R.id.tv_btn_save:
                // The check is on the shown text, not on the picker. An injected non-empty age
                // therefore counts as a choice even if the dialog was never opened.
                if (tvAgeJob.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择从业年限");
                    return;
                }
                // A new presenter is made on each save. Its reply comes back through this view's
                // callbacks, such as settingDoctorDataSuccess.
                DataDoctorSettingPresenter dataDoctorSettingPresenter = new DataDoctorSettingPresenter(this, mActivity);
                HashMap<String, Object> settingMap = new HashMap<>();
                settingMap.put("age", tvAgeJob.getText().toString());
                dataDoctorSettingPresenter.settingData(settingMap);
                break;
            default:
                break;
        }
    }


    @Override
    public void settingDoctorDataSuccess(BaseEntity result) {
        // Only an ok result closes the screen; any other result leaves it open with the chosen
        // value.
        if (result.isOk()) {
            finish();
            // The event carries the text tvAgeJob still holds after finish() is requested, which
            // is the value just saved.
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_DOCTOR_AGE, tvAgeJob.getText().toString()));
        }
    }

    @Override
    public void loadFailure(int errorCode, String msg, String actionPath) {

    }
}
