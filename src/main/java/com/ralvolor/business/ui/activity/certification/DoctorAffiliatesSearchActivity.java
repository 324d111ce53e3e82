/*
 * Searches organisations by the entered name and lets the user select one to return. The keyboard
 * search action and the search button both call netSearch, and the result list arrives in
 * searchSuccess, which refills the list and resets the selection. Tapping a row only marks it in
 * the adapter. The relevance button returns the marked SearchOrganizationEntity under "list" with
 * RESULT_OK, or shows a toast when none is marked, and cancel returns RESULT_OK with no data.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.SearchOrganizationEntity;
import com.ralvolor.business.mvp.contract.DoctorAffiliatesSearchContract;
import com.ralvolor.business.mvp.presenter.DoctorAffiliatesSearchPresenter;
import com.ralvolor.business.ui.adapter.SearchOrganizationAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoctorAffiliatesSearchActivity extends BaseActivity implements DoctorAffiliatesSearchContract.View {


    @BindView(R.id.edit_search_name)
    EditText editSearchName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_relevance)
    TextView tvRelevance;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    private SearchOrganizationAdapter adapter;
    /**
     * Backing list given to the adapter; searchSuccess clears and refills it in place, and the
     * adapter's selected position indexes into it.
     */
    private List<SearchOrganizationEntity> mlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_affiliates_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<>();
        adapter = new SearchOrganizationAdapter(mActivity, mlist);
        recyclerSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only records the tapped position and redraws the rows; nothing is returned until
                // the relevance button is pressed.
                adapter.setSelectPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        editSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    netSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadFailure(int code, String msg, String error) {

    }

    @OnClick({R.id.tv_search, R.id.tv_cancel, R.id.tv_relevance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                netSearch();
                break;
            case R.id.tv_relevance:
                // A negative position, as set after each search, means nothing is selected.
                if (adapter.getSelectPosition() < 0) {
                    ToastUtils.showShort("未选择关联的机构");
                } else {
                    if (adapter.getSelectPosition() >= 0 && mlist.get(adapter.getSelectPosition()) != null) {
                        Intent intent = new Intent();
                        intent.putExtra("list", mlist.get(adapter.getSelectPosition()));
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        // A selected entry that is null still ends the screen with RESULT_OK, but
                        // with no data.
                        setResult(Activity.RESULT_OK);
                    }

                    finish();
                }
                break;
            case R.id.tv_cancel:
                // Cancel also reports RESULT_OK, so a caller can tell it apart only by the missing
                // "list" extra.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    private void netSearch() {
        // A new presenter is made for each search and given this activity as its view;
        // searchSuccess is the view method that takes the result list.
        DoctorAffiliatesSearchPresenter presenter = new DoctorAffiliatesSearchPresenter(this, mActivity);
        presenter.search(editSearchName.getText().toString());
    }

    @Override
    public void searchSuccess(List<SearchOrganizationEntity> list) {

        // The hint shows only when there are results; a null or empty list clears the rows and
        // hides it.
        if (list != null && list.size() > 0) {
            mlist.clear();
            mlist.addAll(list);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
            mlist.clear();
        }
        // The selection is reset on every result, since an old position would point into the new
        // list.
        adapter.setSelectPosition(-1);

        adapter.notifyDataSetChanged();
    }
}
