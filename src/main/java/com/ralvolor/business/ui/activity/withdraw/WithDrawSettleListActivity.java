/*
 * Lists settlement records page by page, grouped under date headers, and shows the total settled
 * amount for the chosen month. initView builds the adapter and presenter. initData, which also
 * reruns after a month is picked, resets to page 1 and requests both the first page and the total.
 * Load-more raises current before asking for the next page, loadFailure lowers it again on
 * failure, and listSuccess replaces or appends rows depending on current. lastSettleDate carries
 * the last header across pages, so a date that continues onto the next page gets no second header.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.listener.OnMonthChangeListener;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.TotalSettleMoneyEntity;
import com.ralvolor.business.entity.WithDrawSettleEntity;
import com.ralvolor.business.entity.WithDrawSettleSection;
import com.ralvolor.business.mvp.contract.WithDrawSettleListContract;
import com.ralvolor.business.mvp.presenter.WithDrawSettleListPresenter;
import com.ralvolor.business.ui.adapter.WhitDrawSettleAdapter;
import com.ralvolor.business.ui.dialog.ChooseMonthDialog;

import java.util.ArrayList;
import java.util.List;

public class WithDrawSettleListActivity extends BaseActivity implements WithDrawSettleListContract.View {

    TextView tvBeginDate;
    LinearLayout llBeginDate;
    TextView tvHintSettleMoney;
    TextView tvSettleMoney;
    RecyclerView recyclerView;
    private WithDrawSettleListPresenter presenter;
    private WhitDrawSettleAdapter adapter;
    private List<WithDrawSettleSection> list;
    private String beginDate;
    /**
     * Page number sent to the presenter, starting at 1.
     */
    private int current = 1;
    private String lastSettleDate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_settle_list;
    }

    @Override
    protected void initView() {
        // beginDate starts empty, so the first requests send an empty date.
        beginDate = "";
        current = 1;
        lastSettleDate = "";
        list = new ArrayList<>();
        presenter = new WithDrawSettleListPresenter(this, mActivity);
        adapter = new WhitDrawSettleAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(R.layout.layout_empty, recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                current++;
                presenter.getList(String.valueOf(current), beginDate);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        current = 1;
        lastSettleDate = "";
        presenter.getList(String.valueOf(current), beginDate);
        presenter.totalSettleMoney(beginDate);
    }

    @Override
    public void loadFailure(int code, String msg, String path) {
        // A failed next page is asked for again: the page goes back and the footer offers a retry.
        if ("/manage/withdraw/settleList".equals(path) && current > 1) {
            current--;
            adapter.loadMoreFail();
        }
    }


    public void onViewClicked() {
        ChooseMonthDialog dialog = new ChooseMonthDialog(mActivity, "请选择时间");
        dialog.setOnStateChangeNameListener(new OnMonthChangeListener() {
            @Override
            public void onStateChangeName(String name, String date) {
                tvBeginDate.setText(name);
                beginDate = date;
                // Picking a month reloads from page 1 with its date as the filter.
                initData();
            }
        });
        dialog.show();
    }

    @Override
    public void listSuccess(List<WithDrawSettleEntity> data) {
        // Page 1 replaces everything, so a null or empty first page shows the empty layout. A
        // later empty page ends load-more instead.
        if (current == 1) {
            adapter.setNewData(formattingListData(data));
        } else {
            if (data != null && data.size() > 0) {
                adapter.addData(formattingListData(data));
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void totalSettleSuccess(TotalSettleMoneyEntity result) {
        tvSettleMoney.setText(result.getSettleMoney());
        // A date shorter than 10 characters, such as the initial empty one, is shown as it is. A
        // longer one is cut to its first 7 characters, so a YYYY-MM-DD value shows as YYYY-MM.
        if (beginDate.length() < 10) {
            tvHintSettleMoney.setText(beginDate + "收益合计（元）");
        } else {
            tvHintSettleMoney.setText(beginDate.substring(0, 7) + " 收益合计（元）");
        }

    }

    /**
     * description: 按结算日期分组，插入日期标题
     */
    private List<WithDrawSettleSection> formattingListData(List<WithDrawSettleEntity> list) {
        // A null or empty page contributes no rows and leaves lastSettleDate unchanged.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        List<WithDrawSettleSection> data = new ArrayList<>();


        // Only the first 10 characters of the settle date are compared, so entries from one day
        // share a header whatever their time. Entries dated D1, D1, D2 give header D1, both D1
        // rows, header D2, then the D2 row.
        for (WithDrawSettleEntity entity : list) {
            if (lastSettleDate.isEmpty() || !lastSettleDate.equals(entity.getSettleDate().substring(0, 10))) {
                lastSettleDate = entity.getSettleDate().substring(0, 10);
                data.add(new WithDrawSettleSection(true, entity.getSettleDate().substring(0, 10)));
            }
            data.add(new WithDrawSettleSection(entity));

        }
        return data;
    }
}
