/*
 * Collects a doctor's certification form (licence and title-certificate photos, licence validity
 * date, name, title, phone, hospital and location) and submits it through DoctorRegisterPresenter.
 * The photo lists mList and mItemList each keep an add-image placeholder as their last entry.
 * Picking images returns through onActivityResult to loadFile, which inserts new entries before
 * the placeholder and uploads each bitmap; the upload callback then stores the returned URL or
 * drops the entry. Hospital and map-site choices also return through onActivityResult and
 * overwrite the shared region, address and coordinate fields that netPut sends. When
 * authInfoEntity was injected, initData prefills the form from it, and a rejected review (flag 3)
 * is resubmitted as an update.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.entity.CertificationEntity;
import com.ralvolor.business.entity.SearchOrganizationEntity;
import com.ralvolor.business.mvp.contract.DoctorRegisterContract;
import com.ralvolor.business.mvp.presenter.DoctorRegisterPresenter;
import com.ralvolor.business.ui.adapter.CertificationUpImgAdapter;
import com.ralvolor.business.ui.dialog.ChooseNameDialog;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 类描述：医生认证
 */
public class DoctorRegisterActivity extends BaseActivity implements DoctorRegisterContract.View {

    @BindView(R.id.img_example1)
    ImageView imgExample1;
    @BindView(R.id.img_example2)
    ImageView imgExample2;
    @BindView(R.id.img_example3)
    ImageView imgExample3;
    @BindView(R.id.list_zyzg)
    RecyclerView listZyzg;
    @BindView(R.id.tv_zyzg_size)
    TextView tvZyzgSize;
    @BindView(R.id.tv_data_validity_zyzg)
    TextView tvDataValidityZyzg;
    @BindView(R.id.edit_name_contact)
    EditText editNameContact;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.list_zczy)
    RecyclerView listZczy;
    @BindView(R.id.tv_zczy_size)
    TextView tvZczySize;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.ll_organization)
    LinearLayout llOrganization;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.edit_site_organization)
    EditText editSiteOrganization;
    @BindView(R.id.tv_btn_put)
    TextView tvBtnPut;

    /**
     * Licence photos shown by adapterZYZG; the last entry is the add-image placeholder, so real
     * images sit at indexes 0 to size-2 and at most six are kept.
     */
    private List<CertificationEntity> mList;
    /**
     * Title-certificate photos for adapterZCZY, laid out the same way as mList with the
     * placeholder last.
     */
    private List<CertificationEntity> mItemList;
    private CertificationUpImgAdapter adapterZYZG;//执业资格证
    private CertificationUpImgAdapter adapterZCZY;//职称证

    private ChooseNameDialog chooseJobDialog;//选择职称Dialog

    /**
     * Two bundled sample images of the licence front and back, previewed at index 0 and 1 by the
     * first two example thumbnails.
     */
    private ArrayList<ImageInfo> urlListExample1;

    /**
     * Request codes 1 to 4 (TYPE_C, TYPE_Y, CODE_SITE, DOCTOR_AFFILIATES) must stay distinct
     * because onActivityResult switches on them; the two TYPE values are also passed to
     * selectImage as picker request codes.
     */
    private final static int DOCTOR_AFFILIATES = 0x04;    //医生所属机构

    public final static int CODE_SITE = 0x03;

    /**
     * 执业证
     */
    private final static int TYPE_Y = 0x02;

    /**
     * Empty until chosen; the date picker stores "yyyy-MM-dd 00:00:00", and netPut refuses to
     * submit while it is empty.
     */
    private String licenceValidDate = "";//有效期

    /**
     * Region fields are written by three sources (the injected auth info, a chosen hospital, a
     * chosen map site); whichever ran last wins, and netPut sends them as they stand.
     */
    private String provinceCode = "";  //省份编码
    private String provinceName = "";  //省份名字
    private String cityCode = "";      //城市编码
    private String cityName = "";      //城市名字
    private String areaCode = "";       //区/县编码
    private String areaName = "";       //区/县名字
    private String address = "";        //详细地址
    /**
     * Coordinates are 0.0 until a hospital, a map site or the prefilled auth info supplies them.
     */
    private double lat;                 //纬度
    private double lng;                 //经度
    /**
     * 0 means no hospital is linked; netPut sends hospitalUserId only when it is non-zero, and
     * clearing the hospital choice resets it to 0.
     */
    private int hospitalUserId;//B医院

    /**
     * Set to the current time in initData and used only as the date picker's starting date.
     */
    private Calendar calendar;

    /**
     * Filled by the ARouter injector from the "authInfoEntity" intent extra; when it is null the
     * form starts blank and submits as a new certification.
     */
    public AuthInfoEntity authInfoEntity;//认证信息
    private final static int TYPE_C = 0x01;   //职称证

    @Override
    public void loadFailure(int code, String message, String detail) {

    }

    //认证成功后
    @Override
    public void authSuccess(BaseEntity baseEntity) {
        // Navigates to the success screen only when the response reports success; otherwise
        // nothing happens here.
        if(baseEntity.isOk()) {
            //提交成功
            ARouter.getInstance().build("/App/ralvolor/certification/success").navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_register;
    }

    //初始化试图
    @Override
    protected void initView() {
        // Each list starts with just the placeholder, which the adapter draws as the add button;
        // initData uses these lists, so they must exist first.
        mList = new ArrayList<>();
        mItemList = new ArrayList<>();
        mList.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
        mItemList.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
    }

    //初始化数据
    @Override
    protected void initData() {
        calendar = Calendar.getInstance();
        editPhone.setText(SPUtils.getInstance().getString("sp_key_user_phone"));
        //示例图
        urlListExample1 = new ArrayList<>();
        urlListExample1.add(new ImageInfo().setResId(R.mipmap.example_doctor_certificate_of_practice_big));
        urlListExample1.add(new ImageInfo().setResId(R.mipmap.example_doctor_certificate_of_practice_back_big));
        //执业资格证
        adapterZYZG = new CertificationUpImgAdapter(mContext, mList);
        // Five columns, with vertical scrolling turned off so the grid lays out its rows inside
        // the page instead of scrolling on its own.
        listZyzg.setLayoutManager(new GridLayoutManager(mActivity, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listZyzg.setAdapter(adapterZYZG);
        try {
            adapterZYZG.setOnItemClickListener((view, viewHolder, position) -> {
                // The last position is the placeholder, so tapping it opens the picker limited to
                // the remaining slots. For example, two images plus the placeholder gives size 3,
                // so 6 - 3 + 1 = 4 more can be picked.
                if (position == mList.size() - 1) {
                    selectImage(6 - mList.size() + 1, TYPE_Y);
                } else {
                    // Collects only entries that already have an uploaded URL, which drops the
                    // placeholder, then opens the preview at the tapped position.
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        //过滤添加按钮图片
                        if (StringUtils.isNotEmpty(mList.get(i).getUrl())) {
                            strings.add(mList.get(i).getUrl());
                        }
                    }
                    if (strings.size() > 0) {
                        //预览图片
                        ImagePreview
                                .getInstance()
                                .setContext(mActivity)
                                .setImageList(strings)
                                .setIndex(position)
                                .setZoomTransitionDuration(300)
                                .setEnableClickClose(true)
                                .setEnableDragClose(true)
                                .start();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapterZYZG.setOnDeleteClickListener((position, entity) -> {
            try {
                // Removing by position shifts later entries down; the list is then redrawn and the
                // count text recalculated.
                mList.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapterZYZG.notifyDataSetChanged();
            settingSize(TYPE_Y);
        });
        //职称
        adapterZCZY = new CertificationUpImgAdapter(mContext, mItemList);
        listZczy.setLayoutManager(new GridLayoutManager(mActivity, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listZczy.setAdapter(adapterZCZY);
        try {
            // Same tap handling as the licence grid, applied to mItemList and the
            // title-certificate picker.
            adapterZCZY.setOnItemClickListener((view, viewHolder, position) -> {
                if (position == mItemList.size() - 1) {
                    selectImage(6 - mItemList.size() + 1, TYPE_C);
                } else {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < mItemList.size(); i++) {
                        //过滤添加按钮图片
                        if (StringUtils.isNotEmpty(mItemList.get(i).getUrl())) {
                            strings.add(mItemList.get(i).getUrl());
                        }
                    }
                    if (strings.size() > 0) {
                        //预览图片
                        ImagePreview
                                .getInstance()
                                .setContext(mActivity)
                                .setImageList(strings)
                                .setIndex(position)
                                .setZoomTransitionDuration(300)
                                .setEnableClickClose(true)
                                .setEnableDragClose(true)
                                .start();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes the tapped title-certificate entry, then redraws and recounts.
        adapterZCZY.setOnDeleteClickListener((position, entity) -> {
            try {
                mItemList.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapterZCZY.notifyDataSetChanged();
            settingSize(TYPE_C);
        });
        if (authInfoEntity != null) {
            //认证信息
            List<String> licenceUrls = CommonUtils.stringToList(authInfoEntity.getDoctorLicence());
            List<CertificationEntity> licenceEntities = new ArrayList<>();
            for (String s : licenceUrls) {
                licenceEntities.add(new CertificationEntity().setUrl(s));
            }
            // Inserting at size - 1 puts the saved URLs before the placeholder, so it stays last.
            // With two saved URLs the list becomes [url, url, placeholder] and the count shows
            // (2/6). These entries are built without a bitmap, so loadFile's upload loop passes
            // over them.
            mList.addAll(mList.size() - 1, licenceEntities);
            adapterZYZG.notifyDataSetChanged();
            List<String> certificateUrls = CommonUtils.stringToList(authInfoEntity.getProfessionalCertificate());
            List<CertificationEntity> certificateEntities = new ArrayList<>();
            for (String s : certificateUrls) {
                certificateEntities.add(new CertificationEntity().setUrl(s));
            }
            mItemList.addAll(mItemList.size() - 1, certificateEntities);
            adapterZCZY.notifyDataSetChanged();
            settingSize(TYPE_Y);
            settingSize(TYPE_C);

            licenceValidDate = authInfoEntity.getLicenceValidDate();//有效期
            // Shows only the date part, the text before the first space of the "date 00:00:00" form
            // written by the date picker; a value without a time shows whole.
            tvDataValidityZyzg.setText(StringUtils.isEmpty(licenceValidDate) ? "" : licenceValidDate.split(" ")[0]);//有效期
            editNameContact.setText(authInfoEntity.getName());//姓名
            tvClass.setText(authInfoEntity.getJob());//职称
            editPhone.setText(authInfoEntity.getContactMobile());//手机号
            tvOrganization.setText(authInfoEntity.getHospitalName());//医院
            // The district line shows province, city, area and address joined without separators.
            tvDistrict.setText(authInfoEntity.getProvinceName() + authInfoEntity.getCityName() + authInfoEntity.getAreaName() + authInfoEntity.getAddress());//所在医院地区
            editSiteOrganization.setText(authInfoEntity.getDoorNumber());//所在机构地址
            // Copies the location into the fields netPut sends, so a prefilled form passes the
            // address check without choosing a site again.
            address = authInfoEntity.getAddress();
            provinceName = authInfoEntity.getProvinceName();
            provinceCode = authInfoEntity.getProvinceCode();
            cityName = authInfoEntity.getCityName();
            cityCode = authInfoEntity.getCityCode();
            areaName = authInfoEntity.getAreaName();
            areaCode = authInfoEntity.getAreaCode();
            lat = authInfoEntity.getLat();
            lng = authInfoEntity.getLng();
            hospitalUserId = authInfoEntity.getHospitalUserId();
        }
    }

    @OnClick({R.id.img_example1, R.id.img_example2, R.id.img_example3, R.id.tv_data_validity_zyzg, R.id.ll_class, R.id.ll_organization, R.id.ll_district, R.id.tv_btn_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The example thumbnails open sample images only and never touch the upload lists.
            case R.id.img_example1://执业证
                ImagePreview.getInstance().setContext(mActivity).setImageInfoList(urlListExample1).setIndex(0).setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true).start();
                break;
            case R.id.img_example2://执业证背面
                ImagePreview.getInstance().setContext(mActivity).setImageInfoList(urlListExample1).setIndex(1).setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true).start();
                break;
            case R.id.img_example3://职称证
                ArrayList<ImageInfo> list = new ArrayList<>();
                list.add(new ImageInfo().setResId(R.mipmap.example_doctor_title_certificate_big));
                ImagePreview.getInstance().setContext(mActivity).setImageInfoList(list).setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true).start();
                break;
            case R.id.tv_data_validity_zyzg://日期选择
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month 0 is written as 01. The
                        // display keeps yyyy-MM-dd, while the stored value gains a midnight time.
                        String format = String.format(Locale.getDefault(), "%d-%02d-%02d", year, (month + 1), dayOfMonth);
                        tvDataValidityZyzg.setText(format);
                        licenceValidDate = tvDataValidityZyzg.getText().toString() + " 00:00:00";
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.ll_class://选择职称
                // A fixed list of four titles; the chosen name goes to tvClass, which netPut sends
                // as both job and contactJob.
                chooseJobDialog = new ChooseNameDialog(mActivity, "职称", new String[]{"执业医师", "主治医师", "副主任医师", "主任医师"});
                chooseJobDialog.setOnStateChangeNameListener(new OnStateChangeNameListener() {
                    @Override
                    public void onStateChangeName(String name) {
                        tvClass.setText(name);
                    }
                });
                chooseJobDialog.show();
                break;
            case R.id.ll_organization://个人认证--选择机构
                // Opens the hospital search for a result under DOCTOR_AFFILIATES, which
                // onActivityResult handles.
                ARouter.getInstance().build("/App/ralvolor/doctor/affiliates/search").navigation(this, DOCTOR_AFFILIATES);
                break;
            case R.id.ll_district://添加位置
                // The site picker opens only after the location permission group is granted; a
                // denial only shows a toast and leaves the location unchanged.
                XXPermissions.with(this)
                        // 申请危险权限组：定位权限
                        .permission(Permission.Group.LOCATION)
                        .request(new OnPermission() {
                            //有权限
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                ARouter.getInstance().build("/App/ralvolor/choose/site").navigation(DoctorRegisterActivity.this, CODE_SITE);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.showShort("请允许定位权限");
                            }
                        });

                break;
            case R.id.tv_btn_put:
                netPut();
                break;
            default:
                break;
        }
    }

    private void netPut() {
        // Both lists are turned into strings by CommonUtils, which the request sends as
        // comma-separated image URLs, as the map fields below note.
        String licence = CommonUtils.listEntityToString(mList);
        String professionalCertificate = CommonUtils.listEntityToString(mItemList);
        // Checks run in this order and stop at the first failure. The title certificate
        // (professionalCertificate) is optional and is not checked.
        if (StringUtils.isEmpty(licence)) {
            ToastUtils.showShort("医生执业资格证不能为空");
            return;
        }
        if (StringUtils.isEmpty(licenceValidDate)) {
            ToastUtils.showShort("有效期不能为空");
            return;
        }
        if (StringUtils.isEmpty(editNameContact.getText().toString())) {
            ToastUtils.showShort("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(tvClass.getText().toString())) {
            ToastUtils.showShort("职称不能为空");
            return;
        }

        // The address comes from the hospital choice, the site choice or the prefill, so at least
        // one of them must have run before submitting.
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("所在地区不能为空");
            return;
        }

        // A new presenter is built for each submission; its result comes back through authSuccess
        // or loadFailure.
        DoctorRegisterPresenter mPresenter = new DoctorRegisterPresenter(this, mActivity);
        HashMap<String, Object> map = new HashMap<>();
        // Type 3 marks an individual (personal) certification.
        map.put("type", "3");//认证类型  1-自媒体 2-机构 3-个人
        map.put("job", tvClass.getText().toString());//职称
        map.put("licence", licence);//图片地址 执业证 接口逗号分割上传
        map.put("professionalCertificate", professionalCertificate);//职称证 逗号分割
        map.put("licenceValidDate", licenceValidDate);//有效期

        map.put("provinceCode", provinceCode);//医院--AC省份编码
        map.put("provinceName", provinceName);//医院--AC省份
        map.put("cityCode", cityCode);//医院--AC城市编码
        map.put("cityName", cityName);//医院--AC地区
        map.put("areaCode", areaCode);//医院--AC区/县编码
        map.put("areaName", areaName);//医院--AC区/县
        map.put("name", editNameContact.getText().toString());//联系人姓名
        map.put("contactMobile", editPhone.getText().toString());//联系人手机号
        map.put("contactJob", tvClass.getText().toString());//联系人职位
        map.put("address", address);//医院--AC详细地址
        map.put("lng", lng);//医院--AC经度
        map.put("lat", lat);//医院--AC纬度
        map.put("doorNumber", editSiteOrganization.getText().toString());//医院--AC门牌号
        // Leaving the key out when the id is 0 means no hospital id is sent when none was picked.
        if(hospitalUserId!=0){
            map.put("hospitalUserId", hospitalUserId);  //B医院id
        }
        map.put("hospitalName", tvOrganization.getText().toString());  //B医院名字
        // A rejected review (reviewFlag 3) is resubmitted through authDoctorUpdate; a fresh form,
        // or any other flag, goes through authDoctor.
        if (authInfoEntity != null && authInfoEntity.getReviewFlag() == 3) {//认证驳回状态  重新认证
            mPresenter.authDoctorUpdate(map);
        } else {
            mPresenter.authDoctor(map);
        }

    }

    /**
     * Shows the image count without the placeholder, clamped at 0, so a list of 3 entries shows
     * (2/6). The title-certificate label also marks the field as optional.
     */
    private void settingSize(int type) {
        if (type == TYPE_C) {
            int size = mItemList.size() - 1;
            if (size < 0) {
                size = 0;
            }
            String unit = "(" + size + "/6)（选填）";
            tvZczySize.setText(unit);
        } else if (type == TYPE_Y) {
            int size = mList.size() - 1;
            if (size < 0) {
                size = 0;
            }
            String unit = "(" + size + "/6)";
            tvZyzgSize.setText(unit);
        }
    }

    //选择照片  type -- 1职称证  2执业证
    private void selectImage(int num, int type) {
        // Opens the gallery, with the camera available, for up to num images, compressed and
        // uncropped. The type is used as the request code, so the result lands in the matching
        // onActivityResult case.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .maxSelectNum(num)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .rotateEnabled(false)
                .isDragFrame(true)
                .forResult(type);
    }

    //上传文件
    private void loadFile(int type, List<CertificationEntity> entities) {
        // A list of 7 already holds six images plus the placeholder, so new picks are dropped.
        // Otherwise the picks go in before the placeholder, and each entry with a bitmap is handed
        // to the per-image upload, which skips entries already marked loaded.
        if (type == TYPE_C) {
            if (mItemList.size() >= 7) {
                return;
            }
            mItemList.addAll(mItemList.size() - 1, entities);
            for (int i = 0; i < mItemList.size() - 1; i++) {
                if (ObjectUtils.isNotEmpty(mItemList.get(i).getBitmap())) {
                    loadFile(type, i, ImageUtils.bitmap2Bytes(mItemList.get(i).getBitmap(), Bitmap.CompressFormat.PNG));
                }
            }
        } else if (type == TYPE_Y) {
            if (mList.size() >= 7) {
                return;
            }
            mList.addAll(mList.size() - 1, entities);
            for (int i = 0; i < mList.size() - 1; i++) {
                if (ObjectUtils.isNotEmpty(mList.get(i).getBitmap())) {
                    loadFile(type, i, ImageUtils.bitmap2Bytes(mList.get(i).getBitmap(), Bitmap.CompressFormat.PNG));
                }
            }
        }
    }

    /**
     * Uploads one image's PNG bytes and updates its entry from the callback; the lock only covers
     * starting the upload, not the callback that runs later.
     */
    private synchronized void loadFile(int type, int index, byte[] data) {
        LoadFileDialog loadFileDialog = new LoadFileDialog(mActivity);
        try {
            if (type == TYPE_C) {
                // Already-uploaded entries return here, so repeating the loop in loadFile does not
                // upload them again.
                if (mItemList.get(index).isLoad()) {
                    return;
                }
            } else if (type == TYPE_Y) {
                if (mList.get(index).isLoad()) {
                    return;
                }
            }
            // The callbacks find the entry itself: a failed upload removes its entry and shifts the indexes.
            CertificationEntity entity = type == TYPE_C ? mItemList.get(index) : mList.get(index);
            // Each upload shows its own dialog, which is dismissed in either callback branch or in
            // the catch below.
            loadFileDialog.show();
            UploadManagerUtils.uploadFile("png", data, (key, info, response) -> {
                if (info.isOK()) {
                    loadFileDialog.dismiss();
                    try {
                        if (type == TYPE_C) {
                            // The stored URL is the static host plus the key the upload service
                            // returned.
                            String url = "http://static.app.example/" + response.getString("key");
                            LogUtils.d(url);
                            entity.setUrl(url).setLoad(true);
                            // indexOf finds the entry's current position, which may have moved if
                            // another upload failed and its entry was removed in the meantime.
                            mItemList.set(mItemList.indexOf(entity), entity);
                            adapterZCZY.notifyDataSetChanged();
                        } else if (type == TYPE_Y) {
                            entity.setUrl("http://static.app.example/" + response.getString("key")).setLoad(true);
                            mList.set(mList.indexOf(entity), entity);
                            adapterZYZG.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The count is refreshed on success and on failure alike.
                    settingSize(type);
                } else {
                    loadFileDialog.dismiss();
                    // A failed upload removes its entry entirely, so the user has to pick that
                    // image again.
                    if (type == TYPE_C) {
                        mItemList.remove(entity);
                        adapterZCZY.notifyDataSetChanged();
                    } else if (type == TYPE_Y) {
                        mList.remove(entity);
                        adapterZYZG.notifyDataSetChanged();
                    }
                    settingSize(type);
                    ToastUtils.showShort(R.string.upload_file_error);
                }
            });
        } catch (Exception e) {
            loadFileDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens are ignored, leaving all fields as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_Y://执业证
                case TYPE_C: {//职称证
                    // Both picker cases share this branch; requestCode tells loadFile which list
                    // the images go into.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(result)) {
                        return;
                    }
                    List<CertificationEntity> entities = new ArrayList<>();
                    for (LocalMedia localMedia : result) {
                        CertificationEntity c = new CertificationEntity();
                        // Each entry holds the bitmap CommonUtils builds from the compressed file
                        // path, and has no URL until its upload succeeds.
                        c.setBitmap(CommonUtils.filePathToWatermarkBitmap(localMedia.getCompressPath()));
                        entities.add(c);
                    }
                    loadFile(requestCode, entities);
                    break;
                }
                case DOCTOR_AFFILIATES://选择所属机构
                    // A returned hospital overwrites the linked id, name, region, address, door
                    // number and coordinates.
                    if (null != data) {
                        SearchOrganizationEntity entity = (SearchOrganizationEntity) data.getSerializableExtra("list");
                        hospitalUserId = entity.getId();
                        address = entity.getAddress();
                        tvOrganization.setText(entity.getName());
                        provinceName = entity.getProvinceName();
                        provinceCode = entity.getProvinceCode();
                        cityName = entity.getCityName();
                        cityCode = entity.getCityCode();
                        areaName = entity.getAreaName();
                        areaCode = entity.getAreaCode();
                        tvDistrict.setText(provinceName + cityName + areaName + entity.getAddress());
                        editSiteOrganization.setText(entity.getDoorNumber());
                        lat = entity.getLat();
                        lng = entity.getLng();
                    } else {
                        // With no data, the hospital link, name, door number, district text and
                        // region fields are cleared.
                        hospitalUserId = 0;
                        tvOrganization.setText("");
                        editSiteOrganization.setText("");
                        tvDistrict.setText("");
                        provinceName = "";
                        provinceCode = "";
                        cityName = "";
                        cityCode = "";
                        areaName = "";
                        areaCode = "";
                    }
                    break;
                // A map site sets the coordinates and the region codes and names, and uses the POI
                // snippet as both the displayed district and the address; the hospital link is
                // left unchanged.
                case CODE_SITE:
                    if(null!= data){
                        PoiItem poiItem = data.getParcelableExtra("PoiItem");
                        lat = poiItem.getLatLonPoint().getLatitude();
                        lng = poiItem.getLatLonPoint().getLongitude();
                        tvDistrict.setText(poiItem.getSnippet());
                        provinceCode = poiItem.getProvinceCode();//省份编码
                        provinceName = poiItem.getProvinceName(); //省份名字
                        cityCode = poiItem.getCityCode();     //城市编码
                        cityName = poiItem.getCityName();    //城市名字
                        areaCode = poiItem.getAdCode();       //区/县编码
                        areaName = poiItem.getAdName();       //区/县名字
                        address = poiItem.getSnippet();      //详细地址
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
