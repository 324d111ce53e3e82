/*
 * Shows two doctor lists: pending association requests and the current doctor team. Each list is
 * backed by a field list shared with a MyDoctorAdapter, and that adapter is wrapped in an
 * EmptyWrapper that shows an empty layout when the list has no rows. Data is requested in every
 * onResume rather than in initData, so the screen reloads each time it comes back to the front.
 * doctorListSuccess refills both lists in place, updates the count titles, and hides the whole
 * request section when there are no requests.
 */
package com.ralvolor.business.ui.activity.doctor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.base.adapter.EmptyWrapper;
import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.DoctorEntity;
import com.ralvolor.business.mvp.contract.MyDoctorContract;
import com.ralvolor.business.mvp.presenter.MyDoctorPresenter;
import com.ralvolor.business.ui.adapter.MyDoctorAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorActivity extends BaseActivity implements MyDoctorContract.View {
    RecyclerView recyclerApplyDoctor;
    RecyclerView recyclerDoctorList;
    View viewTop;
    TextView tvType;
    TextView tvTypeApply;

    private List<DoctorEntity.DoctorBean> listApplyDoctor;//申请关联医生列表
    private List<DoctorEntity.DoctorBean> listDoctor;//医生列表
    private MyDoctorAdapter applyAdapter;//申请关联适配器
    private MyDoctorAdapter doctorAdapter;//医生列表适配器

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_doctor;
    }

    @Override
    protected boolean isShowPageLayout() {
        return true;
    }

    @Override
    protected void initView() {
        listApplyDoctor = new ArrayList<>();
        listDoctor = new ArrayList<>();
        // Both layout managers refuse vertical scrolling, so neither RecyclerView scrolls on its
        // own.
        recyclerApplyDoctor.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerDoctorList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The boolean argument marks the request list (true) apart from the team list (false).
        // Only the team adapter gets a click listener, so tapping a request does nothing here.
        applyAdapter = new MyDoctorAdapter(this, true, listApplyDoctor);
        doctorAdapter = new MyDoctorAdapter(this, false, listDoctor);
        doctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The id is read from the adapter's own data, which is listDoctor. enterType 3
                // here differs from the 1 sent by the certification records screen.
                ARouter.getInstance().build("/App/ralvolor/register/status/doctor")
                        .withInt("id", doctorAdapter.getDatas().get(position).getId())
                        .withInt("enterType", 3).navigation();
            }
        });
        // The RecyclerViews get the wrappers, not the raw adapters, so later refreshes call
        // getAdapter() to notify the wrapper.
        EmptyWrapper applyEmptyWrapper = new EmptyWrapper<>(applyAdapter);
        EmptyWrapper doctorEmptyWrapper = new EmptyWrapper<>(doctorAdapter);
        applyEmptyWrapper.setEmptyView(R.layout.layout_empty_doctor);
        doctorEmptyWrapper.setEmptyView(R.layout.layout_empty_doctor);
        recyclerApplyDoctor.setAdapter(applyEmptyWrapper);
        recyclerDoctorList.setAdapter(doctorEmptyWrapper);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading is shown before each request, and both callbacks hide it. A failure therefore
        // leaves the lists as they were, with no message.
        mPageLayout.showLoading();
        //数据
        MyDoctorPresenter presenter = new MyDoctorPresenter(this, mActivity);
        presenter.myDoctorList();
    }


    @Override
    public void loadFailure(int code, String msg, String serverData) {
        mPageLayout.hide();
    }


    @Override
    public void doctorListSuccess(DoctorEntity entity) {
        mPageLayout.hide();
        // A null entity only hides the loading view. If either getter returns null, the size or
        // addAll call below throws.
        if (entity != null) {
            //申请医生不同显示
            if (entity.getApplyDoctor().size() == 0) {
                tvTypeApply.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                recyclerApplyDoctor.setVisibility(View.GONE);

            } else {
                tvTypeApply.setVisibility(View.VISIBLE);
                viewTop.setVisibility(View.VISIBLE);
                recyclerApplyDoctor.setVisibility(View.VISIBLE);
                listApplyDoctor.clear();
                listApplyDoctor.addAll(entity.getApplyDoctor());
                // The count is placed inside an Html font tag, so for 2 requests the text reads
                // 申请关联医生： followed by 2个 in color #5FAE84.
                tvTypeApply.setText(Html.fromHtml("申请关联医生：<font color= #5FAE84>" + entity.getApplyDoctor().size() + "个</font>"));
                recyclerApplyDoctor.getAdapter().notifyDataSetChanged();
            }
            //医生列表
            listDoctor.clear();
            // The team list is refilled even when empty; the EmptyWrapper then shows its empty
            // layout and the title shows 0.
            listDoctor.addAll(entity.getDoctorList());
            tvType.setText(Html.fromHtml("医生团队：<font color= #5FAE84>" + entity.getDoctorList().size() + "个</font>"));
            recyclerDoctorList.getAdapter().notifyDataSetChanged();
        }
    }
}
