/*
 * Shows the user's list of skill entries in a RecyclerView, deletes an entry when its delete
 * button is tapped, and opens an add screen with the current entries. Data comes through a
 * presenter that calls back into this view's success methods. One list instance is handed to the
 * adapter and filled by the load callback. deletePosition carries the tapped row from the click to
 * the delete-success callback. An EventBus subscription reloads the list when another screen
 * signals a change.
 */
package com.ralvolor.business.ui.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.EntityTagList;
import com.ralvolor.business.entity.GoodAtEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.DoctorGoodATContract;
import com.ralvolor.business.mvp.presenter.DoctorGoodATPresenter;
import com.ralvolor.business.ui.adapter.SkillAdpater;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillProjectActivity extends BaseActivity implements DoctorGoodATContract.View{
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_honor)
    RecyclerView recyclerHonor;

    private DoctorGoodATPresenter presenter;

    private SkillAdpater adapter;
    private List<GoodAtEntity> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so list-sync events only reach the
        // activity while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // The adapter gets this same list object, so refilling it and calling notifyDataSetChanged
        // updates the rows without a new adapter.
        list = new ArrayList<>();
        recyclerHonor.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SkillAdpater(list);
        adapter.setEmptyView(R.layout.layout_empty,recyclerHonor);
        recyclerHonor.setAdapter(adapter);
        addListener();
    }
    /**
     * Holds -1 until a delete is tapped; it is read when the server confirms the deletion.
     */
    private int deletePosition = -1;
    @Override
    protected void addListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_btn_del:
                        // Only the delete button reacts; the row is not removed until
                        // goodAtDeleteOrAddSuccess reports success.
                        presenter.goodAtDelete(list.get(position).getId());
                        deletePosition = position;
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created here, so delete taps and sync events depend on initData having
        // run.
        presenter = new DoctorGoodATPresenter(this,mActivity);
        presenter.goodAtList();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The cast works because the list is an ArrayList; the add screen receives the current
        // entries under the key "selectData".
        bundle.putSerializable("selectData", (Serializable) list);
        ARouter.getInstance().build("/App/ralvolor/skill/project/add").with(bundle).navigation();
    }

    @Override
    protected boolean isShowPageLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_project;
    }
    @Override
    public void goodAtListSuccess(List<GoodAtEntity> entity) {
        // A null or empty result leaves the previous rows on screen instead of clearing them.
        if (entity != null && entity.size()>0){
            list.clear();
            list.addAll(entity);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void tagListSuccess(List<EntityTagList> entity) {

    }

    @Override
    public void goodAtDeleteOrAddSuccess(BaseEntity entity, String msg) {
        // On success the remembered row is removed locally and a settings-sync event is posted so
        // other screens can refresh.
        if (entity.isOk()){
            adapter.remove(deletePosition);
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_SETTING));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncUserInfo(EventDataEntity event) {
        // Only SYNC_DATA_GOODAT_LIST triggers a reload; other codes are ignored.
        switch (event.getCode()) {
            case EventConstants.SYNC_DATA_GOODAT_LIST:
                presenter.goodAtList();
                break;
        }
    }
    @Override
    public void loadFailure(int errorCode, String errorMessage, String function) {

    }
}
