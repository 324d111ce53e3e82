/*
 * Edits an organization's floor area. initData fills the input from the injected Acreage value.
 * The save click sends the text to the presenter under the key area. On an ok response, the new
 * value is posted on EventBus with SYNC_DATA_ORGANIZATION_ACREAGE and the screen closes.
 */
package com.ralvolor.business.ui.activity.me;

import android.widget.EditText;
import android.widget.TextView;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.DataOrganizationSettingContract;
import com.ralvolor.business.mvp.presenter.DataOrganizationSettingPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 面积
 */
public class AcreageActivity extends BaseActivity implements DataOrganizationSettingContract.View {

    TextView tvBtnSave;
    EditText editAcreage;
    /**
     * This field is public so the ARouter injector can set it from the "Acreage" intent extra;
     * when it is empty, the input keeps its layout default.
     */
    public String Acreage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acreage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (StringUtils.isNotEmpty(Acreage)) {
            editAcreage.setText(Acreage);
        }

    }

    public void onViewClicked() {
        // Only an empty string is rejected; whitespace or non-numeric text is sent as typed.
        if (editAcreage.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入机构面积");
        } else {
            DataOrganizationSettingPresenter settingPresenter = new DataOrganizationSettingPresenter(this, mActivity);
            HashMap<String, Object> area = new HashMap<>();
            area.put("area", editAcreage.getText().toString());
            settingPresenter.settingData(area);
        }

    }

    @Override
    public void settingOrganizationDataSuccess(BaseEntity baseEntity) {
        if (baseEntity.isOk()) {
            // The text is read again when the response arrives, so any edit made while the request
            // was pending is what gets posted. A response that is not ok leaves the screen open
            // with no message.
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_ORGANIZATION_ACREAGE, editAcreage.getText().toString()));
            finish();

        }
    }

    @Override
    public void loadFailure(int code, String msg, String serverData) {

    }
}
