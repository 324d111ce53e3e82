/*
 * Lists the user's withdrawal accounts and lets them add one, delete one, set a default, open one
 * for details, or pick one to return to the caller. initData asks WithdrawAccountPresenter for the
 * list, which arrives in accountListSuccess. Row buttons go through AddAccountPresenter, whose
 * results arrive in accountSuccess keyed by request path. WithdrawAccountActivity_ViewBinding
 * fills the view fields and routes tvAdd clicks to onViewClicked.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.dialog.HintDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.WithDrawAccountEntity;
import com.ralvolor.business.mvp.contract.AddAccountContract;
import com.ralvolor.business.mvp.contract.WithdrawAccountContract;
import com.ralvolor.business.mvp.presenter.AddAccountPresenter;
import com.ralvolor.business.mvp.presenter.WithdrawAccountPresenter;
import com.ralvolor.business.ui.adapter.WithDrawAccountAdapter;

import java.util.List;

/**
 * 提现帐号列表
 */
public class WithdrawAccountActivity extends BaseActivity implements WithdrawAccountContract.View, AddAccountContract.View {

    RecyclerView recyclerView;
    TextView tvAdd;
    TitleBarLayout titleBar;

    private WithDrawAccountAdapter accountAdapter;
    private AddAccountPresenter addAccountPresenter;
    /**
     * Row index of the most recent delete request, read back by accountSuccess to remove that row
     * once the delete succeeds.
     */
    private int deletePosition;

    /**
     * 入口Type(0:提现帐号管理1:提现帐号选择)
     */
    public int entranceType;

    /**
     * Reloads the account list whenever this existing instance receives a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Override
    protected void initView() {
        addAccountPresenter = new AddAccountPresenter(this, mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new WithDrawAccountAdapter();
        // Empty-state layout with its own add button. It opens the same verification route as
        // tvAdd but skips the two-account check, which cannot apply while the list is empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_account, null);
        view.findViewById(R.id.tv_btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/App/ralvolor/add/account/verify")
                        .navigation();
            }
        });
        accountAdapter.setEmptyView(view);
        // Clicks are told apart by the id of the child view tapped. Delete and set-default send
        // the row's account id to AddAccountPresenter.
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn_del:
                        addAccountPresenter.deleteAccount(accountAdapter.getData().get(position).getId());
                        deletePosition = position;
                        break;
                    case R.id.tv_btn_setting_default:
                        addAccountPresenter.defaultAccount(accountAdapter.getData().get(position).getId());
                        break;
                    case R.id.cl_main:
                        // In management mode (0) the row opens the details screen with the whole
                        // entity. In selection mode (1) the entity goes back under "account" with
                        // result code 2 and this screen closes.
                        switch (entranceType) {
                            case 0:
                                ARouter.getInstance()
                                        .build("/App/ralvolor/withdraw/account/details")
                                        .withSerializable("data", accountAdapter.getData().get(position))
                                        .navigation();
                                break;
                            case 1:
                                Intent intent = new Intent();
                                intent.putExtra("account", accountAdapter.getData().get(position));
                                setResult(2, intent);
                                finish();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(accountAdapter);
    }

    @Override
    protected void initData() {
        new WithdrawAccountPresenter(this, mActivity).getAccountList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_account;
    }

    /**
     * Click handler for tvAdd. With exactly two accounts listed it shows a hint and stops; with
     * zero or one it opens the add-account verification route.
     */
    public void onViewClicked() {
        if (accountAdapter.getData().size() == 2) {
            HintDialog hintDialog = new HintDialog(mContext);
            hintDialog.setMessage("仅可以添加两个提现帐号哦！");
            hintDialog.show();
            return;
        }
        ARouter.getInstance()
                .build("/App/ralvolor/add/account/verify")
                .navigation();
    }

    @Override
    public void accountListSuccess(BaseEntity<List<WithDrawAccountEntity>> data) {
        // Responses that are not ok leave the current list untouched. A null or empty list clears
        // the adapter so its empty view shows, and tvAdd is hidden so that view's own button is
        // the add entry. Otherwise the rows are replaced and tvAdd is shown.
        if (data.isOk()) {
            if (data.getData() != null && data.getData().size() > 0) {
                accountAdapter.setNewData(data.getData());
                tvAdd.setVisibility(View.VISIBLE);
            } else {
                accountAdapter.setNewData(null);
                tvAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void accountSuccess(BaseEntity data, String url) {
        // The request path tells which call succeeded. Set-default reloads the whole list from the
        // server, while delete removes only the row at deletePosition locally.
        switch (url) {
            case "/manage/cash/account/default":
                initData();
                break;
            case "/manage/cash/account/delete":
                accountAdapter.remove(deletePosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFailure(int code, String error, String path) {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which finishes the activity. The caller
        // reads the remaining account count from "cashAccountCount" with result code 0.
        Intent intent = new Intent();
        intent.putExtra("cashAccountCount", accountAdapter.getData().size());
        setResult(0, intent);
        super.onBackPressed();
    }
}
