/*
 * Ends the write-off flow: it posts one of two events on the default EventBus, chosen by which
 * button was clicked, then finishes. Nothing is loaded here and load failures are ignored.
 */
package com.ralvolor.business.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 核销成功：网页转到订单详情（事件 20，订单 id）或订单管理（事件 19）
 */
public class VerifySuccessActivity extends BaseActivity {

    public String id;

    TextView tvBtnOrderDetail;
    TextView tvBtnOrderList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        // Any view other than the detail button, the list button included, takes the else branch.
        if (view.getId() == R.id.tv_btn_order_detail) {
            EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_ORDER_DETAIL, id));
        } else {
            EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_FRESHEN_ORDER));
        }
        // Finishes after either post, so this screen never stays open once a choice is made.
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String extra) {

    }
}
