/*
 * Lists withdrawal records, filtered by a chosen month and a status that the user sets through two
 * dialogs. initView must run before initData, because it creates the presenter and adapter and
 * attaches the adapter to the RecyclerView. initData asks the presenter for records using the
 * current beginDate and status, and the presenter returns them through loadListSuccess, which
 * replaces the adapter's rows. Each dialog callback updates its label and its filter, then calls
 * initData again, so every choice reloads the list. Tapping a row opens the withdraw details route
 * with that row's id.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.listener.OnMonthChangeListener;
import com.library.basemodule.listener.OnStateChangeNameListener;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.mvp.contract.WithdrawListContract;
import com.ralvolor.business.mvp.presenter.WithdrawListPresenter;
import com.ralvolor.business.ui.adapter.WithDrawListAdapter;
import com.ralvolor.business.ui.dialog.ChooseMonthDialog;
import com.ralvolor.business.ui.dialog.ChooseNameDialog;

import java.util.List;

public class WithdrawListRecordActivity extends BaseActivity implements WithdrawListContract.View {
    TextView tvBeginDate;
    LinearLayout llBeginDate;
    TextView tvStatus;
    LinearLayout llStatus;
    RecyclerView recyclerView;
    /**
     * Both filters start empty and are sent as-is on the first load; choosing the all-types status
     * sets status back to empty.
     */
    private String beginDate = "";
    private String status = "";
    private WithDrawListAdapter drawListAdapter;
    private WithdrawListPresenter withdrawListPresenter;

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so results come back through
        // loadListSuccess.
        withdrawListPresenter = new WithdrawListPresenter(this, mActivity);
        drawListAdapter = new WithDrawListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout is shown in the list area whenever the adapter has no rows.
        drawListAdapter.setEmptyView(R.layout.layout_empty, recyclerView);

        drawListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list from the most
                // recent loadListSuccess.
                ARouter.getInstance().build("/App/ralvolor/withdraw/details").withInt("id", drawListAdapter.getData().get(position).getId()).navigation();
            }
        });
        recyclerView.setAdapter(drawListAdapter);
    }


    @Override
    protected void initData() {
        // Runs on start and again after each filter choice, always with whatever beginDate and
        // status are stored at that moment.
        withdrawListPresenter.getList(beginDate, status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    /**
     * Failures are not handled here, so the list keeps whatever rows it last showed.
     */
    @Override
    public void loadFailure(int code, String msg, String path) {
    }


    /**
     * Reached through the view binding's click listeners on ll_beginDate and ll_status; any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_beginDate:
                //对话框月份
                ChooseMonthDialog chooseMonthDialog = new ChooseMonthDialog(mActivity, "请选择时间");
                chooseMonthDialog.setOnStateChangeNameListener(new OnMonthChangeListener() {
                    @Override
                    public void onStateChangeName(String name, String date) {
                        // name is the label shown to the user; date is the value sent to the
                        // presenter as beginDate.
                        tvBeginDate.setText(name);
                        beginDate = date;
                        initData();
                    }
                });
                chooseMonthDialog.show();
                break;
            case R.id.ll_status:
                //对话框状态
                ChooseNameDialog chooseNameDialog = new ChooseNameDialog(mActivity, "请选择状态", new String[]{"全部类型", "待受理", "已完成", "提现异常"}, 4);
                chooseNameDialog.setOnStateChangeNameListener(new OnStateChangeNameListener() {
                    @Override
                    public void onStateChangeName(String name) {
                        tvStatus.setText(name);
                        // The case literals must match the labels passed to the dialog exactly; a
                        // name with no matching case leaves status unchanged but still triggers a
                        // reload.
                        switch (name) {
                            case "全部类型":
                                //全部
                                status = "";
                                break;
                            case "待受理":
                                status = "1";
                                break;
                            case "已完成":
                                status = "2";
                                break;
                            case "提现异常":
                                status = "3";
                                break;
                        }
                        initData();
                    }
                });
                chooseNameDialog.show();
                break;
        }
    }

    @Override
    public void loadListSuccess(List<WithDrawEntity> data) {
        // Replaces every row rather than appending, so each reload after a filter change shows
        // only the new result.
        drawListAdapter.setNewData(data);
    }
}
