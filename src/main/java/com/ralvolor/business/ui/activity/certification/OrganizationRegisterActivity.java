/*
 * Organization registration screen: it collects licence image, validity date, names, category,
 * years in business, location and contact details, then submits them through
 * OrganizationRegisterPresenter. Form state lives partly in the views and partly in fields such as
 * the licence URL, validity date, region codes, address, coordinates and contact job. Click
 * handlers, activity results and the upload callback fill those fields, and initData first
 * pre-fills them from authInfoEntity when one was passed in. Taps go through onViewClicked's
 * switch on view id. The licence image takes the path selectImage, then onActivityResult, then
 * loadFile, which stores the uploaded URL. netPut checks the fields in a fixed order and sends one
 * parameter map, and authSuccess moves on only when the response is ok.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.listener.OnStateChangeNameListener;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.util.glide.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.mvp.contract.OrganizationRegisterContract;
import com.ralvolor.business.mvp.presenter.OrganizationRegisterPresenter;
import com.ralvolor.business.ui.dialog.ChooseNameDialog;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * 机构注册
 */
public class OrganizationRegisterActivity extends BaseActivity implements OrganizationRegisterContract.View {

    /**
     * Request code for the licence image picker; onActivityResult and the upload callback in
     * loadFile both branch on it.
     */
    private static final int CODE_YLWS = 1;
    /**
     * Request code for the routed site-choosing screen; its result fills the location fields in
     * onActivityResult.
     */
    public static final int CODE_SITE = 2;
    ImageView imgLicence;
    ImageView imgDelLicence;
    ImageView imgLicenceExample;
    TextView tvDataValidity;
    EditText editNameFull;
    EditText editNameShort;
    LinearLayout llTypeOrganization;
    TextView tvTypeOrganization;
    LinearLayout llYearOrganization;
    TextView tvYearOrganization;
    TextView tvDistrictOrganization;
    LinearLayout llDistrictOrganization;
    LinearLayout llSiteOrganization;
    EditText editSiteOrganization;
    EditText editNameLinkman;
    RadioGroup rgContactJob;
    EditText editPhoneLinkman;
    FrameLayout flAddLicence;
    /**
     * Null means a fresh registration. When it is set, initData pre-fills the form from it, and
     * netPut picks the update call when its reviewFlag is 3.
     */
    public AuthInfoEntity authInfoEntity;
    TextView tvBtnPut;
    /**
     * Captured once in initData, so the date picker always opens on the day the screen was loaded.
     */
    private Calendar calendar;
    private ChooseNameDialog chooseAgeDialog;
    private ChooseNameDialog chooseJobTypeDialog;
    /**
     * Region fields default to empty strings and are sent as-is if neither authInfoEntity nor a
     * site result has set them.
     */
    private String provinceCode = "", provinceName = "", cityCode = "", cityName = "", areaCode = "", areaName = "", contactJob = "";
    /**
     * licence holds the uploaded image URL, or empty if there is none; it decides whether tapping
     * the image picks a new one or previews the current one. licenceValidDate holds the full
     * date-time string that is submitted.
     */
    private String licence = "", licenceValidDate = "";
    /**
     * Must be non-empty to submit; it is set only from authInfoEntity or from a site result.
     */
    private String address = "";
    /**
     * Stay 0.0 until authInfoEntity or a site result supplies coordinates, and are then sent as
     * those numbers.
     */
    private double lat, lng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_register;
    }

    @Override
    protected void initView() {
        editSiteOrganization.setFocusableInTouchMode(true);

        // The checked button's label text becomes contactJob. That text is both the value netPut
        // sends and what initData matches when it restores a saved job.
        rgContactJob.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = findViewById(group.getCheckedRadioButtonId());
                contactJob = rb.getText().toString();
            }
        });
    }

    @Override
    protected void initData() {
        calendar = Calendar.getInstance();

        // Pre-fills the contact phone from stored preferences; when authInfoEntity is present, its
        // contact mobile overwrites this a few lines below.
        editPhoneLinkman.setText(SPUtils.getInstance().getString("sp_key_user_phone"));
        if (authInfoEntity != null) {
            if (StringUtils.isNotEmpty(authInfoEntity.getHospitalLicence())) {
                GlideUtils.into(imgLicence, authInfoEntity.getHospitalLicence());
                licence = authInfoEntity.getHospitalLicence();
                imgDelLicence.setVisibility(View.VISIBLE);
            }
            // Kept unchanged, so an untouched pre-filled date is resubmitted in its original form.
            licenceValidDate = authInfoEntity.getLicenceValidDate();
            // Only the part before the first space is shown. For example, "yyyy-MM-dd HH:mm:ss" is
            // shown as "yyyy-MM-dd"; a date alone shows whole. licenceValidDate keeps the full string.
            tvDataValidity.setText(StringUtils.isEmpty(licenceValidDate) ? "" : licenceValidDate.split(" ")[0]);
            editNameFull.setText(authInfoEntity.getName());//机构全称
            editNameShort.setText(authInfoEntity.getBrandName());//品牌简称
            tvTypeOrganization.setText(authInfoEntity.getJob());//机构类别
            tvYearOrganization.setText(authInfoEntity.getAge());//营业年限
            tvDistrictOrganization.setText(authInfoEntity.getAddress());//所在地区
            // address is copied apart from the text view because netPut checks and sends this
            // field, not the displayed text.
            address = authInfoEntity.getAddress();
            editSiteOrganization.setText(authInfoEntity.getDoorNumber());//门牌号
            editNameLinkman.setText(authInfoEntity.getContactName());//联系人姓名
            editPhoneLinkman.setText(authInfoEntity.getContactMobile());//联系电话
            lng = authInfoEntity.getLng();
            lat = authInfoEntity.getLat();
            provinceName = authInfoEntity.getProvinceName();
            provinceCode = authInfoEntity.getProvinceCode();
            cityName = authInfoEntity.getCityName();
            cityCode = authInfoEntity.getCityCode();
            areaName = authInfoEntity.getAreaName();
            areaCode = authInfoEntity.getAreaCode();
            // Every child of rgContactJob is cast to RadioButton, so a non-RadioButton child would
            // throw here. Only the first button whose label equals the saved job is checked.
            // Checking it fires the group listener when one is attached, which is how contactJob
            // gets restored.
            for (int i = 0; i < rgContactJob.getChildCount(); i++) {//联系人职位
                RadioButton rb = (RadioButton) rgContactJob.getChildAt(i);
                if (rb.getText().equals(authInfoEntity.getContactJob())) {
                    rb.setChecked(true);
                    break;
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_validity://有效期
                // The picker opens on calendar's year, month and day; DatePicker months are
                // 0-based, hence the +1 below.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // For example, year Y, month index 0 and day 5 are formatted as "Y-01-05".
                        String date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth);
                        tvDataValidity.setText(date);

                        // Appending " 00:00:00" gives the same date-time shape that initData cuts
                        // back to the date part at the first space.
                        licenceValidDate = tvDataValidity.getText().toString() + " 00:00:00";
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_type_organization://机构类别
                // Built on the first tap while the field is unset, then reused, so its listener is
                // attached only once.
                if (ObjectUtils.isEmpty(chooseJobTypeDialog)) {
                    chooseJobTypeDialog = new ChooseNameDialog(mContext, "机构类别", new String[]{"医院", "门诊", "诊所"});
                    chooseJobTypeDialog.setOnStateChangeNameListener(new OnStateChangeNameListener() {
                        @Override
                        public void onStateChangeName(String name) {
                            tvTypeOrganization.setText(name);
                        }
                    });
                }
                chooseJobTypeDialog.show();
                break;
            case R.id.ll_year_organization://营业年限
                if (ObjectUtils.isEmpty(chooseAgeDialog)) {
                    // The options are the strings "1" through "200": i runs from 1 to 200 and
                    // fills slots 0 to 199.
                    String[] list = new String[200];
                    for (int i = 1; i < 201; i++) {
                        list[i - 1] = String.valueOf(i);
                    }
                    chooseAgeDialog = new ChooseNameDialog(mContext, "营业年限", list);
                    chooseAgeDialog.setOnStateChangeNameListener(new OnStateChangeNameListener() {
                        @Override
                        public void onStateChangeName(String name) {
                            tvYearOrganization.setText(name);
                        }
                    });
                }
                chooseAgeDialog.show();
                break;
            case R.id.ll_district_organization://地区信息
                // The route is opened whenever the grant callback fires, whatever the all flag
                // says. Only the denial callback shows a toast.
                XXPermissions.with(this).permission(Permission.Group.LOCATION).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Started for a result with CODE_SITE, so the chosen place comes back
                        // through onActivityResult.
                        ARouter.getInstance().build("/App/ralvolor/choose/site").navigation(OrganizationRegisterActivity.this, CODE_SITE);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtils.showShort("请允许定位权限");
                    }
                });
                break;
            case R.id.img_licence:
                // An empty licence means there is no image yet, so the tap picks one. Otherwise
                // the uploaded URL is previewed full screen and serves as both the original and
                // the thumbnail.
                if (licence.isEmpty()) {
                    selectImage(CODE_YLWS);//许可证
                } else {
                    ArrayList<ImageInfo> images = new ArrayList<>();
                    images.add(new ImageInfo().setOriginUrl(licence).setThumbnailUrl(licence));
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            .setImageInfoList(images)
                            .setZoomTransitionDuration(300)
                            .setEnableClickClose(true)
                            .setEnableDragClose(true)
                            .start();
                }
                break;
            case R.id.img_licence_example:
                ArrayList<ImageInfo> images = new ArrayList<>();
                images.add(new ImageInfo().setResId(R.mipmap.example_medical_beauty_licence_big));
                ImagePreview.getInstance()
                        .setContext(mActivity)
                        .setImageInfoList(images)
                        .setZoomTransitionDuration(300)
                        .setEnableClickClose(true)
                        .setEnableDragClose(true)
                        .start();
                break;
            case R.id.img_del_licence://删除许可证
                // Resetting licence to empty makes netPut reject the form and makes the next image
                // tap open the picker again.
                licence = "";
                imgLicence.setImageDrawable(null);
                imgDelLicence.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_put:
                netPut();
                break;
        }
    }

    /**
     * 提交资料信息
     */
    private void netPut() {
        // Checks run in this order and stop at the first failure with its own toast, so the user
        // sees only one missing item at a time. The door number and contact phone are not checked.
        if (StringUtils.isEmpty(licence)) {//证书
            ToastUtils.showShort("许可证不能为空");
            return;
        }
        if (StringUtils.isEmpty(licenceValidDate)) {//证书有效期
            ToastUtils.showShort("许可证有效期不能为空");
            return;
        }
        if (StringUtils.isEmpty(editNameFull.getText().toString())) {//机构全称
            ToastUtils.showShort("机构全称不能为空");
            return;
        }
        if (StringUtils.isEmpty(editNameShort.getText().toString())) {
            ToastUtils.showShort("品牌简称不能为空");
            return;
        }
        if (StringUtils.isEmpty(tvTypeOrganization.getText().toString())) {
            ToastUtils.showShort("机构类别不能为空");
            return;
        }
        if (StringUtils.isEmpty(tvYearOrganization.getText().toString())) {
            ToastUtils.showShort("营业年限不能为空");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("地址不能为空");
            return;
        }
        if (StringUtils.isEmpty(editNameLinkman.getText().toString())) {
            ToastUtils.showShort("联系人姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(contactJob)) {
            ToastUtils.showShort("请选择联系人职位");
            return;
        }
        // A new presenter is made on every submit. Its success result comes back through
        // authSuccess.
        OrganizationRegisterPresenter registerPresenter = new OrganizationRegisterPresenter(this, mActivity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("age", tvYearOrganization.getText().toString());//营业年限
        params.put("name", editNameFull.getText().toString());//机构全称
        params.put("job", tvTypeOrganization.getText().toString());//机构类型
        params.put("licence", licence);//许可证
        params.put("licenceValidDate", licenceValidDate);//有效期
        params.put("brandName", editNameShort.getText().toString());//品牌简称
        // lng and lat are boxed as Double values, not strings.
        params.put("lng", lng);//经度
        params.put("lat", lat);//纬度
        params.put("provinceCode", provinceCode);//省代码
        params.put("provinceName", provinceName);//省名称
        params.put("cityCode", cityCode);//市代码
        params.put("cityName", cityName);//市名称
        params.put("areaCode", areaCode);//区代码
        params.put("areaName", areaName);//区名称
        params.put("address", address);//详细地址
        params.put("doorNumber", editSiteOrganization.getText().toString());//门牌号
        params.put("contactName", editNameLinkman.getText().toString());//联系人姓名
        params.put("contactMobile", editPhoneLinkman.getText().toString());//"联系电话"
        params.put("contactJob", contactJob);//联系人职位
        // reviewFlag 3 on a passed-in entity sends the update request. A null entity or any other
        // flag sends a new registration.
        if (authInfoEntity != null && authInfoEntity.getReviewFlag() == 3) {
            registerPresenter.authOrganizationUpdate(params);
        } else {
            registerPresenter.authOrganization(params);
        }
    }

    /**
     * requestCode is passed to forResult, so onActivityResult sees it as requestCode.
     * PictureConfig.SINGLE lets only one image be picked.
     */
    private void selectImage(int requestCode) {
        // compress(true) is needed because onActivityResult reads the compressed file path of the
        // first selected item.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .rotateEnabled(false)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including a cancelled picker or route, are ignored and
        // leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_YLWS://许可证
                    // An empty selection returns early. Otherwise only the first item is used,
                    // matching the single-selection mode set in selectImage.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(selectList)) return;
                    // The compressed image is watermarked and re-encoded as PNG bytes before
                    // upload, so the stored licence is the watermarked copy.
                    byte[] fileData = ImageUtils.bitmap2Bytes(CommonUtils.filePathToWatermarkBitmap(selectList.get(0).getCompressPath()), Bitmap.CompressFormat.PNG);//打水印
                    loadFile(requestCode, fileData);
                    break;
                case CODE_SITE://定位
                    if (data != null) {
                        // Each location field is overwritten from the chosen place. Its snippet is
                        // used both as the shown district text and as the submitted address.
                        PoiItem poiItem = data.getParcelableExtra("PoiItem");
                        lat = poiItem.getLatLonPoint().getLatitude();
                        lng = poiItem.getLatLonPoint().getLongitude();
                        tvDistrictOrganization.setText(poiItem.getSnippet());
                        provinceCode = poiItem.getProvinceCode();
                        provinceName = poiItem.getProvinceName();
                        cityCode = poiItem.getCityCode();
                        cityName = poiItem.getCityName();
                        areaCode = poiItem.getAdCode();
                        areaName = poiItem.getAdName();
                        address = poiItem.getSnippet();
                    }
                    break;
            }
        }
    }


    private void loadFile(int requestCode, byte[] fileData) {
        // The progress dialog is shown before the upload starts and dismissed in both the success
        // and failure branches of the callback.
        LoadFileDialog loadFileDialog = new LoadFileDialog(mActivity);
        loadFileDialog.show();
        // requestCode is captured by the callback, so the result is applied to the field that
        // started the upload.
        UploadManagerUtils.uploadFile("png", fileData, (key, info, response) -> {
            if (info.isOK()) {
                loadFileDialog.dismiss();
                if (requestCode == CODE_YLWS) {
                    try {
                        // The stored licence URL is a fixed base followed by the key from the
                        // upload response. The image and delete button are updated only after this
                        // succeeds.
                        licence = "http://static.cdn.example/" + response.getString("key");
                        GlideUtils.into(imgLicence, licence);//显示缩略图
                        imgDelLicence.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                loadFileDialog.dismiss();
                ToastUtils.showShort(R.string.upload_file_error);
            }
        });
    }

    @Override
    public void authSuccess(BaseEntity baseEntity) {
        // Navigates to the success route only for an ok response; any other response leaves the
        // user on this form with no message.
        if (baseEntity.isOk()) {
            ARouter.getInstance().build("/App/ralvolor/certification/success").navigation();
        }
    }

    @Override
    public void loadFailure(int code, String message, String tag) {
    }
}
