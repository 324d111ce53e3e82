/*
 * Shows a doctor's personal certification. initData picks one presenter request from enterType and
 * id, and the presenter answers through authSuccess or loadFailure. authSuccess styles the status
 * banner from reviewFlag, then uses enterType to decide which buttons appear and where the two
 * image grids get their pictures. Clicks either open other routed screens or send an agree or
 * refuse answer through relevanceDoctor. That request's reply reaches relevanceSuccess, which
 * closes the screen when the answer is accepted. id, enterType and authInfoEntity come from the
 * launching intent.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.mvp.contract.StatusOrganizationRegisterContract;
import com.ralvolor.business.mvp.presenter.StatusAuthPresenter;
import com.ralvolor.business.ui.adapter.IMGAuthAdapter;
import com.ralvolor.business.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生个人认证
 */
public class StatusDoctorRegisterActivity extends BaseActivity implements StatusOrganizationRegisterContract.View {

  TitleBarLayout titleBar;
  ImageView imgStatus;
  TextView tvStatusTitle;
  TextView tvStatusCause;
  LinearLayout llAmend;
  ImageView imgAmend;
  TextView tvBtnAmend;
  TextView tvName;
  TextView tvClass;
  TextView tvPhone;
  TextView tvOrganization;
  TextView tvDistrict;
  TextView tvDataValid;
  RecyclerView recyclerZyzg;
  RecyclerView recyclerZczy;
  ConstraintLayout clStatus;
  TextView tvBtnRecord;
  TextView tvRegisterOther;
  LinearLayout llBtnRelevance;
  TextView tvRelevanceAgree;
  TextView tvRelevanceRefuse;
  /**
   * What id refers to depends on enterType. It is passed to authRecordDetail for types 1 and 2, to
   * doctorInfo for type 3, and to relevanceDoctor. The value 0 means no id was supplied.
   */
  @Autowired public int id;
  /**
   * Besides the listed values, 0 (what the field holds when the extra is absent) loads the user's
   * own certification through authNet, and authSuccess fills the grids for it from the entity's
   * own fields.
   */
  @Autowired public int enterType;// 1 认证记录 2 确认关联 3 医生信息
  /**
   * Replaced on every authSuccess that gets a non-null entity, and passed to the edit screen when
   * ll_amend is tapped.
   */
  @Autowired public AuthInfoEntity authInfoEntity;

  private StatusAuthPresenter presenter;

  /**
   * listZYZG backs adapterZYZG and is also the list handed to the image preview. It is therefore
   * cleared and refilled in place, never replaced, so the grid and the preview always show the
   * same images.
   */
  private IMGAuthAdapter adapterZYZG;
  private List<String> listZYZG;

  private IMGAuthAdapter adapterZCZY;
  private List<String> listZCZY;

  @Override protected boolean isShowPageLayout() {
    return true;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_status_doctor_register;
  }

  /**
   * Both grids use five columns and start empty. authSuccess fills their lists later.
   */
  @Override protected void initView() {
    listZYZG = new ArrayList<>();
    listZCZY = new ArrayList<>();
    adapterZYZG = new IMGAuthAdapter(mActivity, listZYZG);
    adapterZCZY = new IMGAuthAdapter(mActivity, listZCZY);
    recyclerZyzg.setLayoutManager(new GridLayoutManager(this, 5, OrientationHelper.VERTICAL, false));
    recyclerZczy.setLayoutManager(new GridLayoutManager(this, 5, OrientationHelper.VERTICAL, false));
    adapterZYZG.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        // position indexes the same list the grid displays, so tapping the third thumbnail opens
        // the preview at that image. The preview zooms in over 300 ms and closes on a click or a
        // drag.
        ImagePreview.getInstance().setContext(mActivity).setImageList(listZYZG).setIndex(position)
            .setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true).start();
      }
    });

    adapterZCZY.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        ImagePreview.getInstance().setContext(mActivity).setImageList(listZCZY).setIndex(position)
            .setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true).start();
      }
    });
    recyclerZyzg.setAdapter(adapterZYZG);
    recyclerZczy.setAdapter(adapterZCZY);
  }

  /**
   * Exactly one request is sent per call. For example, enterType 1 with id 57 calls
   * authRecordDetail(57), while enterType 1 with id 0 falls through to authNet. enterType 2 always
   * calls authRecordDetail, 3 calls doctorInfo, and any other value calls authNet. Each call also
   * builds a new presenter.
   */
  @Override protected void initData() {

    mPageLayout.showLoading();
    presenter = new StatusAuthPresenter(this, mActivity);
    if (id != 0 && enterType == 1) {//认证接口无法获取认证id 走记录接口获取认证信息
      presenter.authRecordDetail(id);
    } else {
      if (enterType == 2) {
        presenter.authRecordDetail(id);
      } else if (enterType == 3) {
        presenter.doctorInfo(id);
      } else {
        presenter.authNet();
      }
    }

    // Only types 2 and 3 change the title; every other type keeps the title set by the layout.
    if (enterType == 2) {
      titleBar.setTitle("确认信息");
    } else if (enterType == 3) {
      titleBar.setTitle("医生信息");
    }
  }

  /**
   * Every failure shows the same error page with the server message; code and tag are ignored.
   */
  @Override public void loadFailure(int code, String msg, String tag) {
    mPageLayout.showError(msg);

  }

  @OnClick({ R.id.ll_amend, R.id.tv_btn_record, R.id.tv_relevance_agree, R.id.tv_relevance_refuse, R.id.tv_register_other }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.ll_amend:
        // Sends the most recently stored entity: the one from the latest successful authSuccess,
        // or the intent's value if none has arrived yet.
        ARouter.getInstance().build("/App/ralvolor/register/doctor").withSerializable("authInfoEntity", authInfoEntity).navigation();
        break;
      case R.id.tv_btn_record:
        ARouter.getInstance().build("/App/ralvolor/update/record/certification").navigation();
        break;
      case R.id.tv_relevance_agree:
        // Agree sends flag 1 and refuse sends flag 0, both with the same id that was used to load
        // the record.
        netRelevance(1);
        break;
      case R.id.tv_relevance_refuse:
        netRelevance(0);
        break;
      case R.id.tv_register_other:
        ARouter.getInstance().build("/App/ralvolor/aptitudes/image").navigation();
        break;
    }
  }

  private void netRelevance(int flag) {
    presenter.relevanceDoctor(id, flag);
  }

  /**
   * A null entity skips all filling, but the loading page is still hidden at the end, so the
   * screen shows the layout's defaults. Otherwise the banner is styled from reviewFlag first, and
   * the enterType section then overrides visibility, for example by hiding the whole banner for
   * types 2 and 3.
   */
  @Override public void authSuccess(AuthInfoEntity authInfoEntity) {
    if (authInfoEntity != null) {
      this.authInfoEntity = authInfoEntity;
      // reviewFlag values outside 1 to 4 leave the banner exactly as the layout defines it.
      switch (authInfoEntity.getReviewFlag()) {
        case 1:
          imgStatus.setVisibility(View.GONE);
          tvStatusCause.setVisibility(View.GONE);
          tvStatusTitle.setText("提交时间:" + authInfoEntity.getMakeDate());
          clStatus.setBackgroundResource(R.drawable.shape_state_past_due);
          tvBtnAmend.setVisibility(View.GONE);
          break;
        case 2:
          imgStatus.setVisibility(View.VISIBLE);
          imgStatus.setImageResource(R.mipmap.ic_reviewing);
          tvStatusCause.setVisibility(View.GONE);
          tvStatusTitle.setText("认证审核中...");
          clStatus.setBackgroundResource(R.drawable.shape_state_reviewing);
          llAmend.setVisibility(View.GONE);
          break;
        case 3:
          imgStatus.setVisibility(View.VISIBLE);
          imgStatus.setImageResource(R.mipmap.ic_pass);
          tvStatusCause.setVisibility(View.GONE);
          tvStatusTitle.setText("认证通过");
          clStatus.setBackgroundResource(R.drawable.shape_state_succeed);
          tvBtnRecord.setVisibility(View.VISIBLE);
          tvBtnAmend.setText("更新认证资料");
          imgAmend.setVisibility(View.VISIBLE);
          // An expired pass replaces the pass icon, title and background with the expired ones,
          // but keeps the record and update buttons visible.
          if (authInfoEntity.isExpired()) {
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.ic_past_due);
            tvStatusCause.setVisibility(View.GONE);
            tvStatusTitle.setText("认证已过期");
            tvBtnAmend.setText("更新认证资料");
            tvBtnRecord.setVisibility(View.VISIBLE);
            imgAmend.setVisibility(View.VISIBLE);
            clStatus.setBackgroundResource(R.drawable.shape_state_past_due);
          }
          break;
        case 4:
          // The link to another registration appears only on a rejection where getFirstAuthCount
          // is 0.
          if (authInfoEntity.getReviewFlag() == 4 && authInfoEntity.getFirstAuthCount() == 0) {
            tvRegisterOther.setVisibility(View.VISIBLE);
          }
          imgStatus.setVisibility(View.VISIBLE);
          imgStatus.setImageResource(R.mipmap.ic_auth_fail);
          tvStatusTitle.setText("认证未通过");
          tvStatusCause.setText(authInfoEntity.getReviewRemark());
          clStatus.setBackgroundResource(R.drawable.shape_state_failure);
          break;
        default:
          break;
      }
      // Types 1 and 2 take their images from getExtJson, the data stored with the record, while
      // types 0 and 3 use the entity's own fields. For types 1 and 2 with a null getExtJson, the
      // grids keep whatever they showed before. Any other enterType leaves them untouched.
      if (enterType == 1) {
        llAmend.setVisibility(View.GONE);
        tvBtnRecord.setVisibility(View.GONE);
        if (authInfoEntity.getExtJson() != null) {
          listZYZG.clear();
          listZCZY.clear();
          listZYZG.addAll(CommonUtils.stringToList(authInfoEntity.getExtJson().getLicence()));
          listZCZY.addAll(CommonUtils.stringToList(authInfoEntity.getExtJson().getProfessionalCertificate()));
          adapterZYZG.notifyDataSetChanged();
          adapterZCZY.notifyDataSetChanged();
        }
      } else if (enterType == 0) {
        listZYZG.clear();
        listZCZY.clear();
        listZYZG.addAll(CommonUtils.stringToList(authInfoEntity.getDoctorLicence()));
        listZCZY.addAll(CommonUtils.stringToList(authInfoEntity.getProfessionalCertificate()));
        adapterZYZG.notifyDataSetChanged();
        adapterZCZY.notifyDataSetChanged();
      } else if (enterType == 2) {
        // Confirm-link mode hides the banner and all edit and record buttons and shows only the
        // agree and refuse row.
        clStatus.setVisibility(View.GONE);
        if (authInfoEntity.getExtJson() != null) {
          listZYZG.clear();
          listZCZY.clear();
          listZYZG.addAll(CommonUtils.stringToList(authInfoEntity.getExtJson().getLicence()));
          listZCZY.addAll(CommonUtils.stringToList(authInfoEntity.getExtJson().getProfessionalCertificate()));
          adapterZYZG.notifyDataSetChanged();
          adapterZCZY.notifyDataSetChanged();
        }
        llAmend.setVisibility(View.GONE);
        tvBtnAmend.setVisibility(View.GONE);
        tvBtnRecord.setVisibility(View.GONE);
        llBtnRelevance.setVisibility(View.VISIBLE);
      } else if (enterType == 3) {
        // Doctor-info mode is read only: the banner, edit buttons and agree and refuse row are all
        // hidden.
        clStatus.setVisibility(View.GONE);
        listZYZG.clear();
        listZCZY.clear();
        listZYZG.addAll(CommonUtils.stringToList(authInfoEntity.getDoctorLicence()));
        listZCZY.addAll(CommonUtils.stringToList(authInfoEntity.getProfessionalCertificate()));
        adapterZYZG.notifyDataSetChanged();
        adapterZCZY.notifyDataSetChanged();
        llAmend.setVisibility(View.GONE);
        tvBtnAmend.setVisibility(View.GONE);
        tvBtnRecord.setVisibility(View.GONE);
        llBtnRelevance.setVisibility(View.GONE);
      }
      // Only the text before the first space is shown. A date followed by a time therefore shows
      // just the date; a date alone shows whole, and no date shows nothing.
      tvDataValid.setText("有效期至:" + (StringUtils.isEmpty(authInfoEntity.getLicenceValidDate()) ? "" : authInfoEntity.getLicenceValidDate().split(" ")[0]));
      // These fields are filled for every enterType, once the branch above has set visibility.
      tvName.setText(authInfoEntity.getName());
      tvClass.setText(authInfoEntity.getJob());
      tvPhone.setText(authInfoEntity.getContactMobile());
      tvOrganization.setText(authInfoEntity.getHospitalName());
      tvDistrict.setText(authInfoEntity.getProvinceName() + authInfoEntity.getCityName() + authInfoEntity.getAreaName() + authInfoEntity.getAddress());
    }
    // Runs for a null entity too, so the loading page never stays on screen after a reply arrives.
    mPageLayout.hide();
  }

  /**
   * The server message is shown whether or not the request succeeded. The screen closes only when
   * isOk is true, and this holds for both agree and refuse.
   */
  @Override public void relevanceSuccess(BaseEntity entity) {
    ToastUtils.showShort(entity.getMsg());
    if (entity.isOk()) {
      finish();
    }
  }

  /**
   * Runs initData again, which shows the loading page, builds a new presenter and repeats the
   * request chosen by enterType and id.
   */
  @Override protected void reload() {
    super.reload();
    initData();
  }
}
