/*
 * Password login screen. It also lists phone numbers saved in the greenDAO LoginUserEntity table,
 * opens the register and forgot-password screens, and offers server switching on a long press of
 * the logo. onViewClicked handles every button. A login sends the mobile and password to
 * LoginPawPresenter, and loginSuccess saves the user, posts a sync event and closes. Registration
 * starts with request code 1, so a successful registration closes this page too.
 */
package com.ralvolor.business.ui.activity.Login;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.App;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.database.LoginUserEntity;
import com.ralvolor.business.database.LoginUserEntityDao;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.mvp.contract.LoginPawContract;
import com.ralvolor.business.mvp.presenter.LoginPawPresenter;
import com.ralvolor.business.ui.adapter.LoginUserHistoryAdapter;
import com.ralvolor.business.ui.dialog.ServerSelectDialog;
import com.ralvolor.business.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 密码登录；长按 logo 打开服务器环境切换
 */
public class LoginPawActivity extends BaseActivity implements LoginPawContract.View {

    EditText editPhone;
    RecyclerView recyclerView;
    EditText editPassword;

    /**
     * Holds the list loaded once in initView. The child-click handler deletes from the table and
     * the list together to keep them in step.
     */
    private LoginUserHistoryAdapter historyAdapter;
    private LoginUserEntityDao userDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_paw;
    }

    @Override
    protected void initView() {
        // 退出登录时保留的手机号
        editPhone.setText(SPUtils.getInstance().getString("sp_key_user_phone"));
        // Requires the Application to be App, or this throws ClassCastException. The DAO must
        // exist before the adapter because loadAll supplies the adapter's data.
        userDao = ((App) getApplication()).getDaoSession().getLoginUserEntityDao();
        // Loads every saved row once. Nothing here reloads the list while the page stays open.
        historyAdapter = new LoginUserHistoryAdapter(userDao.loadAll());
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing an entry fills in only the phone number, leaves the password field
                // alone, and hides the list.
                editPhone.setText(historyAdapter.getData().get(position).getPhone());
                recyclerView.setVisibility(View.GONE);
            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the entity at position before remove shifts the list. If these two lines
                // were swapped, the wrong row would be deleted from the database.
                userDao.delete(historyAdapter.getData().get(position));
                historyAdapter.remove(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                // Toggles the list: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_btn_login:
                // Input is not trimmed, so a phone or password made only of spaces passes these
                // checks.
                if (editPhone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (editPassword.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("mobile", editPhone.getText().toString());
                map.put("password", editPassword.getText().toString());
                new LoginPawPresenter(this, mActivity).LoginPaw(map);
                break;
            case R.id.tv_register:
                // 注册成功即已登录，返回 RESULT_OK 后登录页一并关闭
                ARouter.getInstance().build("/App/ralvolor/register").navigation(mActivity, 1);
                break;
            case R.id.tv_forget_paw:
                // Started without asking for a result, so this page stays open underneath the
                // forgot-password flow.
                ARouter.getInstance().build("/App/ralvolor/forget/paw").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Returning true marks the long press as consumed, so it does not also fire a click.
     */
    public boolean onLongClick() {
        new ServerSelectDialog(mContext).show();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK closes this page. Pressing back on the register page
        // returns RESULT_CANCELED and leaves login open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void loginSuccess(UserEntity entity) {
        // The user info is saved before the event is posted, so the save has run by the time the
        // event goes out.
        CommonUtils.saveUserInfo(entity);
        // 网页收到 1 后同步用户信息
        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_USER_INFO_FOR_APP));
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String path) {

    }
}
