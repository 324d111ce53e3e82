/*
 * Shows an organization's certification record: its review status, licence image, validity date,
 * address and contact person, with actions for change history, licence preview, updating the
 * record or registering again. initData asks StatusAuthPresenter either for one record (id set and
 * isLook true) or for the current certification. The presenter answers through authSuccess, which
 * fills the views and hides the page layout, or through loadFailure, which shows the error page;
 * reload repeats the request. authInfoEntity and licence, set from the response, are what the
 * amend and licence clicks later use.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.mvp.contract.StatusOrganizationRegisterContract;
import com.ralvolor.business.mvp.presenter.StatusAuthPresenter;

import java.util.ArrayList;

public class StatusOrganizationRegisterActivity extends BaseActivity implements StatusOrganizationRegisterContract.View {
    /**
     * With a nonzero id, true makes initData load that single record; in authSuccess it also hides
     * the amend and record actions and takes licence and age from the ext JSON.
     */
    @Autowired
    public boolean isLook;
    @Autowired
    public int id;
    /**
     * Arrives from the intent, is then replaced by each non-null response, and is what the amend
     * click forwards.
     */
    @Autowired
    public AuthInfoEntity authInfoEntity;

    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_status_cause)
    TextView tvStatusCause;
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.tv_data_valid)
    TextView tvDataValid;
    @BindView(R.id.tv_name_full)
    TextView tvNameFull;
    @BindView(R.id.tv_name_short)
    TextView tvNameShort;
    @BindView(R.id.tv_type_organization)
    TextView tvTypeOrganization;
    @BindView(R.id.tv_year_organization)
    TextView tvYearOrganization;
    @BindView(R.id.tv_site_organization)
    TextView tvSiteOrganization;
    @BindView(R.id.tv_name_linkman)
    TextView tvNameLinkman;
    @BindView(R.id.tv_phone_linkman)
    TextView tvPhoneLinkman;
    @BindView(R.id.tv_post_linkman)
    TextView tvPostLinkman;
    @BindView(R.id.tv_btn_record)
    TextView tvBtnRecord;
    @BindView(R.id.tv_btn_amend)
    TextView tvBtnAmend;
    @BindView(R.id.img_licence)
    ImageView imgLicence;
    @BindView(R.id.img_amend)
    ImageView imgAmend;
    @BindView(R.id.ll_amend)
    LinearLayout llAmend;
    @BindView(R.id.tv_register_other)
    TextView tvRegisterOther;

    /**
     * Licence image URL set in authSuccess and read by the licence-image click; an empty hospital
     * licence leaves the previous value in place.
     */
    private String licence;


    @Override
    public void authSuccess(AuthInfoEntity authInfoEntity) {
        // A null entity changes nothing, so mPageLayout is not hidden and whatever page state was
        // showing stays.
        if (authInfoEntity != null) {
            this.authInfoEntity = authInfoEntity;
            //审核状态:2-审核中 3-审核通过 4-审核未通过
            switch (authInfoEntity.getReviewFlag()) {
                // Flag 1 shows the make date as the title on the past-due background; a flag
                // outside 1 to 4 matches no case and leaves the status views as the layout set
                // them.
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
                    // An expired record keeps the passed-state buttons but replaces the icon,
                    // title and background with the past-due ones.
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
                    // The register-other link is made visible only while the first-auth count is
                    // zero; otherwise its visibility is left as it was.
                    if (authInfoEntity.getReviewFlag() == 4 && authInfoEntity.getFirstAuthCount() == 0) {
                        tvRegisterOther.setVisibility(View.VISIBLE);
                    }
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.ic_auth_fail);
                    tvStatusTitle.setText("认证未通过");
                    // The remark goes into tvStatusCause without changing its visibility, so the
                    // view keeps whatever visibility it already had.
                    tvStatusCause.setText(authInfoEntity.getReviewRemark());
                    clStatus.setBackgroundResource(R.drawable.shape_state_failure);
                    break;
            }
            // In look mode the amend and record actions are hidden whatever the status branch
            // showed; with no ext JSON the licence image and year stay untouched.
            if (isLook) {
                llAmend.setVisibility(View.GONE);
                tvBtnRecord.setVisibility(View.GONE);
                if (authInfoEntity.getExtJson() != null) {
                    licence = authInfoEntity.getExtJson().getLicence();
                    GlideUtils.into(imgLicence, licence);
                    tvYearOrganization.setText(authInfoEntity.getExtJson().getAge());
                }
            } else {
                // Outside look mode the licence comes from the hospital licence only when it is
                // non-empty, while the year always comes from getAge.
                if (StringUtils.isNotEmpty(authInfoEntity.getHospitalLicence())) {
                    GlideUtils.into(imgLicence, authInfoEntity.getHospitalLicence());
                    licence = authInfoEntity.getHospitalLicence();
                }
                tvYearOrganization.setText(authInfoEntity.getAge());
            }


            // Keeps only the text before the first space, so a value like "<date> <time>" shows
            // just "<date>"; a date alone shows whole, and no date shows nothing.
            tvDataValid.setText("有效期至：" + (StringUtils.isEmpty(authInfoEntity.getLicenceValidDate()) ? "" : authInfoEntity.getLicenceValidDate().split(" ")[0]));
            tvNameFull.setText(authInfoEntity.getName());
            tvNameShort.setText(authInfoEntity.getBrandName());
            tvTypeOrganization.setText(authInfoEntity.getJob());

            // Joins the address parts with no separator; Java string concatenation writes a null
            // part as the text null.
            tvSiteOrganization.setText(authInfoEntity.getProvinceName() + authInfoEntity.getCityName() + authInfoEntity.getAreaName() + authInfoEntity.getAddress() + authInfoEntity.getDoorNumber());
            tvNameLinkman.setText(authInfoEntity.getContactName());
            tvPhoneLinkman.setText(authInfoEntity.getContactMobile());
            tvPostLinkman.setText(authInfoEntity.getContactJob());
            // Hidden only after every field is filled, so the content appears complete.
            mPageLayout.hide();
        }
    }

    @Override
    public void relevanceSuccess(BaseEntity entity) {
    }

    @Override
    public void loadFailure(int code, String message, String tag) {
        // Any failure replaces the content with the error page showing message; reload() retries.
        mPageLayout.showError(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_status_organization_register;
    }

    @Override
    protected boolean isShowPageLayout() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A new presenter is made on each call, so every reload sends its request through a fresh
        // presenter.
        StatusAuthPresenter presenter = new StatusAuthPresenter(this, mActivity);
        // Both conditions are needed for the record detail: an id of 0 or isLook false falls back
        // to the current certification, e.g. id 12 with isLook false still calls authNet.
        if (id != 0 && isLook) {
            presenter.authRecordDetail(id);
        } else {
            presenter.authNet();
        }
    }


    @Override
    protected void reload() {
        // The base reload runs first, then initData repeats the same request choice.
        super.reload();
        initData();
    }

    @OnClick({R.id.tv_btn_record, R.id.img_licence, R.id.ll_amend, R.id.tv_register_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_record://修改记录
                // Opens the change-history screen by route path without passing any data.
                ARouter.getInstance().build("/App/ralvolor/update/record/certification").navigation();
                break;
            case R.id.img_licence://营业执照
                // Previews a one-image list that uses licence as both the original and the
                // thumbnail URL; a tap or a drag closes it.
                ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                imageInfoList.add(new ImageInfo().setOriginUrl(licence).setThumbnailUrl(licence));
                ImagePreview
                        .getInstance()
                        .setContext(mActivity)
                        .setImageInfoList(imageInfoList)
                        .setZoomTransitionDuration(300)
                        .setEnableClickClose(true)
                        .setEnableDragClose(true)
                        .start();
                break;
            case R.id.ll_amend: //更新 重新注册
                // Passes the entity last stored, from the intent or the latest authSuccess, so the
                // register screen opens with the current data.
                ARouter.getInstance().build("/App/ralvolor/register/organization")
                        .withSerializable("authInfoEntity", authInfoEntity)
                        .navigation();
                break;
            case R.id.tv_register_other://重新注册
                // Starts registration over at the aptitude-image route without passing any data.
                ARouter.getInstance().build("/App/ralvolor/aptitudes/image").navigation();
                break;
        }
    }
}
