/*
 * Lets a doctor pick specialty tags from a two-level list: categories on the left and the tags of
 * the chosen category on the right. tagListSuccess builds a map from category id to its tags,
 * fills the left list and shows the first category's tags. Tapping a category swaps the right
 * list's contents using that map. Ids chosen earlier arrive in the Serializable selectData extra
 * and seed the second adapter's selection. Confirming joins the selection with
 * CommonUtils.listToString and sends it to goodAtAdd; on success the screen closes and two sync
 * events are posted.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.EntityTagList;
import com.ralvolor.business.entity.GoodAtEntity;
import com.ralvolor.business.entity.TagBaseEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.DoctorGoodATContract;
import com.ralvolor.business.mvp.presenter.DoctorGoodATPresenter;
import com.ralvolor.business.ui.adapter.SkillProjectFirstAdapter;
import com.ralvolor.business.ui.adapter.SkillProjectSecondAdapter;
import com.ralvolor.business.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加擅长项目页面
 */
public class AddSkillProjectActivity extends BaseActivity implements DoctorGoodATContract.View {
    RecyclerView recyclerFirst;
    RecyclerView recyclerSecond;
    TextView tvAffirm;
    /**
     * Holds ids as strings. initView replaces this list and fills it before creating
     * secondAdapter, which shares the same instance as its selection.
     */
    public List<String> selectData;//接收选中的数组

    private SkillProjectFirstAdapter firstAdapter;
    private SkillProjectSecondAdapter secondAdapter;
    /**
     * This map stays null until tagListSuccess runs. The left list is also empty until then, so no
     * category tap can reach the map earlier.
     */
    private Map<Integer, List<TagBaseEntity>> map;
    private List<TagBaseEntity> listFirst;
    private List<TagBaseEntity> listSecond;

    private DoctorGoodATPresenter goodATPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_skill_project;
    }

    @Override
    protected boolean isShowPageLayout() {
        return true;
    }

    @Override
    protected void initView() {
        listFirst = new ArrayList<>();
        listSecond = new ArrayList<>();
        selectData = new ArrayList<>();
        recyclerFirst.setLayoutManager(new LinearLayoutManager(this));
        recyclerSecond.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new SkillProjectFirstAdapter(listFirst);
        //获取选中的集合
        if (getIntent().getExtras() != null) {
            // Expects a List<GoodAtEntity> under the selectData key. Each id is converted to a
            // string to match the element type of selectData.
            List<GoodAtEntity> extraData = (List<GoodAtEntity>) getIntent().getExtras().getSerializable("selectData");
            for (GoodAtEntity d : extraData) {
                selectData.add(String.valueOf(d.getId()));
            }
        }
        secondAdapter = new SkillProjectSecondAdapter(
                mContext, listSecond, selectData);
        recyclerFirst.setAdapter(firstAdapter);
        recyclerSecond.setAdapter(secondAdapter);
        addListener();
    }

    @Override
    protected void addListener() {
        //左侧一级数据联动二级数据
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping position 1 highlights it and replaces the right list with
                // map.get(listFirst.get(1).getId()). A category id missing from the map gives
                // null, and addAll then throws.
                firstAdapter.setSelectPosition(position);
                listSecond.clear();
                listSecond.addAll(map.get(listFirst.get(position).getId()));
                secondAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        mPageLayout.showLoading();
        //获取数据
        goodATPresenter = new DoctorGoodATPresenter(this, mActivity);
        goodATPresenter.tagList();
    }

    public void onViewClicked() {
        // The null check only guards the size call. A null selection list skips the toast and goes
        // on to goodAtAdd.
        if (secondAdapter.getSelectList() != null && secondAdapter.getSelectList().size() == 0) {
            ToastUtils.showShort("请选择擅长的项目");
        } else {
            // The presenter is created here on demand if a click arrives before initData has set
            // it.
            if (goodATPresenter == null) {
                goodATPresenter = new DoctorGoodATPresenter(this, mActivity);
            }
            goodATPresenter.goodAtAdd(CommonUtils.listToString(secondAdapter.getSelectList()));

        }

    }


    @Override
    public void loadFailure(int code, String msg, String serverData) {
        // A failure hides the loading view and leaves both lists unchanged, with no message.
        mPageLayout.hide();
    }


    /**
     * 标签集合成功
     *
     * @param entityTagLists
     */
    @Override
    public void tagListSuccess(List<EntityTagList> entityTagLists) {
        map = new HashMap<>();
        // A null or empty response leaves both lists empty and only hides the loading view.
        if (entityTagLists != null && entityTagLists.size() > 0) {
            for (EntityTagList tagList : entityTagLists) {
                map.put(tagList.getId(), tagList.getList());
                // listFirst is appended to, not cleared, and a repeated category id overwrites the
                // earlier map entry but adds a second row on the left.
                listFirst.add(new TagBaseEntity(tagList.getId(), tagList.getName()));
                firstAdapter.notifyDataSetChanged();
            }
            listSecond.clear();
            // The right list starts with the tags of the first category.
            listSecond.addAll(map.get(listFirst.get(0).getId()));
            secondAdapter.notifyDataSetChanged();
        }
        mPageLayout.hide();
    }

    @Override
    public void goodAtDeleteOrAddSuccess(BaseEntity baseEntity, String msg) {
        if (baseEntity.isOk()) {
            // finish only schedules the close, so the two posts that follow still run and notify
            // subscribers of the good-at list and the settings data.
            finish();
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_GOODAT_LIST));
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_SETTING));
        }
    }


    @Override
    public void goodAtListSuccess(List<GoodAtEntity> goodAtEntities) {

    }
}
