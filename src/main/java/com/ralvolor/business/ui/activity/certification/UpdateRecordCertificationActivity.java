/*
 * Shows a list of update records and, when one is tapped, opens a detail screen chosen by the
 * record's type. initView creates an empty backing list and hands that same list to the adapter.
 * initData asks the presenter for records, and updateRecordSuccess refills the list in place and
 * then notifies the adapter. Taps go through ARouter and carry the tapped record's id.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.UpdateRecordEntity;
import com.ralvolor.business.mvp.contract.UpdateRecordCertificationContract;
import com.ralvolor.business.mvp.presenter.UpdateRecordCertificationPresenter;
import com.ralvolor.business.ui.adapter.UpdateRecordCertificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdateRecordCertificationActivity extends BaseActivity implements UpdateRecordCertificationContract.View {

    RecyclerView recyclerView;
    private UpdateRecordCertificationAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so refills must change its contents rather
     * than assign a new list, or the adapter keeps showing the old rows.
     */
    private List<UpdateRecordEntity> entityList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_record_certification;
    }

    @Override
    protected void initView() {
        entityList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpdateRecordCertificationAdapter(this, entityList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only types 2 and 3 navigate, so tapping a record of any other type does nothing.
                // The organization route gets isLook=true, and the doctor route gets enterType=1.
                switch (entityList.get(position).getType()) {
                    case 2://机构
                        ARouter.getInstance().build("/App/ralvolor/register/status/organization")
                                .withInt("id", entityList.get(position).getId())
                                .withBoolean("isLook", true).navigation();
                        break;
                    case 3://医生
                        ARouter.getInstance().build("/App/ralvolor/register/status/doctor")
                                .withInt("id", entityList.get(position).getId())
                                .withInt("enterType", 1).navigation();
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        // The presenter is created for this call and not kept in a field; results come back
        // through updateRecordSuccess or loadFailure.
        new UpdateRecordCertificationPresenter(this, mActivity).updateRecord();
    }


    @Override
    public void updateRecordSuccess(List<UpdateRecordEntity> list) {
        // Clearing and then calling addAll keeps the adapter's reference to the list valid; a null
        // list here would make addAll throw.
        entityList.clear();
        entityList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Failures are ignored, so the list stays as it was, which is empty on the first load.
     */
    @Override
    public void loadFailure(int code, String msg, String serverData) {

    }


}
