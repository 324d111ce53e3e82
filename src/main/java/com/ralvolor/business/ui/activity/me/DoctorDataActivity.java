/*
 * Shows a doctor's profile page and sends each edit to another screen. initData asks
 * GetUserDataPresenter for the data, and getDataSuccess fills in the avatar, age, skills,
 * introduction and the two five-column image grids. Taps reach onViewClicked, which either opens
 * the avatar picker or navigates by ARouter path. A new avatar goes from the picker to
 * onActivityResult, then to the upload in loadFile, then to AvatarSettingPresenter, then to
 * SettingAvatarSuccess. Edit screens report back through EventBus events handled in syncUserInfo,
 * which works only between registration in onCreate and unregistration in onDestroy.
 */
package com.ralvolor.business.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.base.adapter.EmptyWrapper;
import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.ObjectUtils;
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
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.PicBaseEntity;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.AvatarSettingContract;
import com.ralvolor.business.mvp.contract.GetUserDataContract;
import com.ralvolor.business.mvp.presenter.AvatarSettingPresenter;
import com.ralvolor.business.mvp.presenter.GetUserDataPresenter;
import com.ralvolor.business.ui.adapter.IMGDataAdapter;
import com.ralvolor.business.ui.dialog.ChoosePicDialog;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 医生信息界面
 */
public class DoctorDataActivity extends BaseActivity implements AvatarSettingContract.View, GetUserDataContract.View {

    /**
     * The views below are assigned by DoctorDataActivity_ViewBinding, so they are package-visible
     * and stay null until binding has run.
     */
    ImageView imgHead;
    TextView tvAgeJob;
    ConstraintLayout clAgeJob;
    TextView tvSkilled;
    ConstraintLayout clSkilled;
    TextView tvIntroduction;
    ConstraintLayout clIntroduction;
    TextView tvHonorNum;
    RecyclerView recyclerHonor;
    ConstraintLayout clHonor;
    TextView tvAlbumNum;
    RecyclerView recyclerAlbum;
    ConstraintLayout clAlbum;

    /**
     * The lists are handed to the adapters once in initView, and getDataSuccess refills them in
     * place with clear and addAll, so the adapters keep reading the same instances.
     */
    private List<PicBaseEntity> listHonor;
    private List<PicBaseEntity> listAlbum;
    private IMGDataAdapter adapterHonor;
    private IMGDataAdapter adapterAlbum;

    /**
     * When a list is empty, its wrapper shows the inflated hint view instead of rows, so change
     * notifications go through the wrappers rather than the inner adapters.
     */
    private EmptyWrapper adapterEmptyHonor;
    private EmptyWrapper adapterEmptyAlbum;

    /**
     * This request code is given to PictureSelector.forResult and matched in onActivityResult to
     * recognise the avatar pick.
     */
    private static final int HEAD_CODE = 0x123;
    private GetUserDataPresenter presenter;
    /**
     * age starts empty, so the age screen receives an empty string until data arrives; headUrl
     * stays null until data or an upload sets it, and onViewClicked treats that as having no
     * avatar.
     */
    private String age = "";
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy, and syncUserInfo receives events
        // only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isShowPageLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_data;
    }

    @Override
    protected void initView() {
        listHonor = new ArrayList<>();
        listAlbum = new ArrayList<>();
        adapterHonor = new IMGDataAdapter(mActivity, listHonor);
        adapterAlbum = new IMGDataAdapter(mActivity, listAlbum);

        recyclerHonor.setLayoutManager(new GridLayoutManager(mActivity, 5));
        recyclerAlbum.setLayoutManager(new GridLayoutManager(mActivity, 5));

        // Each grid gets its own empty view with its own hint text; because attachToRoot is false,
        // the parent argument only supplies layout parameters.
        View emptyHonor = LayoutInflater.from(mActivity).inflate(R.layout.item_empty_data_pic, recyclerHonor, false);
        TextView tvHintHonor = emptyHonor.findViewById(R.id.tv_hint);
        tvHintHonor.setText("未上传荣誉奖项…");

        View emptyAlbum = LayoutInflater.from(mActivity).inflate(R.layout.item_empty_data_pic, recyclerHonor, false);
        TextView tvHintAlbum = emptyAlbum.findViewById(R.id.tv_hint);
        tvHintAlbum.setText("未上传医生相册…");

        adapterEmptyHonor = new EmptyWrapper<>(adapterHonor);
        adapterEmptyHonor.setEmptyView(emptyHonor);
        adapterEmptyAlbum = new EmptyWrapper<>(adapterAlbum);
        adapterEmptyAlbum.setEmptyView(emptyAlbum);

        recyclerHonor.setAdapter(adapterEmptyHonor);
        recyclerAlbum.setAdapter(adapterEmptyAlbum);

        // When the finger lifts, the touch is forwarded as a click on the honor row, so tapping
        // blank grid space opens the honor screen; returning false leaves the event to the
        // RecyclerView as usual.
        recyclerHonor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clHonor.performClick();
                }
                return false;
            }
        });

        // The album grid forwards touches to its row in the same way.
        recyclerAlbum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clAlbum.performClick();
                }
                return false;
            }
        });

        // Tapping a picture does not open that picture; it triggers the row click, which navigates
        // to the full album screen.
        adapterAlbum.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clAlbum.performClick();
            }
        });

        adapterHonor.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clHonor.performClick();
            }
        });
    }

    @Override
    protected void initData() {
        mPageLayout.showLoading();
        presenter = new GetUserDataPresenter(this, mActivity);
        presenter.getData();
    }

    @Override
    public void loadFailure(int errorCode, String errorMsg, String tag) {

    }


    /**
     * One click handler serves every bound view; the view binding wires it up, the grids reach it
     * through performClick, and it switches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // With no avatar, a dialog offers camera or gallery, and both crop to a compressed
                // 1:1 square and return to onActivityResult under HEAD_CODE. With an avatar, the
                // head setting screen opens with the current URL.
                if (StringUtils.isEmpty(headUrl)) {
                    new ChoosePicDialog(mActivity).setSelectImageOrVideoListener(new ChoosePicDialog.SelectImageOrVideoListener() {
                        @Override
                        public void onSelectCAMERA() {
                            PictureSelector.create(mActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .enableCrop(true)
                                    .compress(true)
                                    .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)// 裁剪质量
                                    .freeStyleCropEnabled(true)
                                    .openClickSound(false)
                                    .rotateEnabled(false)//是否可旋转图片
                                    .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                    .withAspectRatio(1, 1)
                                    .forResult(HEAD_CODE);
                        }

                        @Override
                        public void onSelectPHOTO() {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(true)
                                    .compress(true)
                                    .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)// 裁剪质量
                                    .freeStyleCropEnabled(true)
                                    .openClickSound(false)
                                    .rotateEnabled(false)//是否可旋转图片
                                    .withAspectRatio(1, 1)
                                    .isDragFrame(true).forResult(HEAD_CODE);
                        }
                    }).show();
                } else {
                    ARouter.getInstance().build("/App/ralvolor/setting/head").withString("headUrl", headUrl).navigation();
                }
                break;
            case R.id.cl_age_job:
                // Passes the cached age, which is empty if nothing has loaded yet; the chosen
                // value comes back as SYNC_DATA_DOCTOR_AGE.
                ARouter.getInstance().build("/App/ralvolor/doctor/age/job").withString("age", age).navigation();
                break;
            case R.id.cl_skilled:
                ARouter.getInstance().build("/App/ralvolor/skill/project").navigation();
                break;
            case R.id.cl_introduction:
                // Passes the displayed introduction as the Introduction extra, which
                // DoctorIntroductionActivity's injector reads; the saved text comes back as
                // SYNC_DATA_DOCTOR_INTRODUCTION.
                ARouter.getInstance().build("/App/ralvolor/doctor/introduction").withString("Introduction",tvIntroduction.getText().toString()).navigation();
                break;
            case R.id.cl_honor:
                ARouter.getInstance().build("/App/ralvolor/honor/pic").navigation();
                break;
            case R.id.cl_album:
                ARouter.getInstance().build("/App/ralvolor/doctor/photo").navigation();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under HEAD_CODE is handled, and an empty selection is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == HEAD_CODE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (ObjectUtils.isEmpty(selectList)) {
                return;
            }
            // Takes the cropped file path of the first item, decodes it to a bitmap and re-encodes
            // it as PNG bytes for upload.
            byte[] bytes = ImageUtils.bitmap2Bytes(CommonUtils.getBitmap(selectList.get(0).getCutPath()), Bitmap.CompressFormat.PNG);
            loadFile(bytes);
        }
    }

    /**
     * Shows a progress dialog, uploads the bytes with a png extension and dismisses the dialog on
     * either outcome. On success, the response key is appended to a fixed CDN prefix to form
     * headUrl, which is then sent to AvatarSettingPresenter; the avatar view changes only in
     * SettingAvatarSuccess. If reading the key throws a JSONException, it is printed and nothing
     * more happens.
     */
    private void loadFile(byte[] bytes) {
        LoadFileDialog loadFileDialog = new LoadFileDialog(mActivity);
        loadFileDialog.show();
        UploadManagerUtils.uploadFile("png", bytes, (key, info, response) -> {
            if (info.isOK()) {
                loadFileDialog.dismiss();
                try {
                    headUrl = "http://static.cdn.example/" + response.getString("key");
                    AvatarSettingPresenter avatarSettingPresenter = new AvatarSettingPresenter(DoctorDataActivity.this, mActivity);
                    avatarSettingPresenter.SettingAvatar(headUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                loadFileDialog.dismiss();
                ToastUtils.showShort(R.string.upload_file_error);
            }
        });
    }

    /**
     * Runs on the main thread because every branch touches views. Events from the edit screens
     * update one field each, while SYNC_DATA_SETTING reloads everything through getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncUserInfo(EventDataEntity event) {
        switch (event.getCode()) {
            case EventConstants.SYNC_USER_HEAD:
                headUrl = event.getContent();
                GlideUtils.intoCircle(imgHead, headUrl);
                break;
            case EventConstants.SYNC_DATA_DOCTOR_AGE:
                age = event.getContent();
                // For example, content "8" shows "8年" and is kept in age for the next visit to the
                // age screen.
                tvAgeJob.setText(event.getContent() + "年");
                break;
            case EventConstants.SYNC_DATA_DOCTOR_INTRODUCTION:
                tvIntroduction.setText(event.getContent());
                break;
            case EventConstants.SYNC_DATA_SETTING:
                // Creates the presenter if initData has not yet done so.
                if (presenter == null) {
                    presenter = new GetUserDataPresenter(DoctorDataActivity.this, mActivity);
                }
                presenter.getData();
                break;
        }
    }

    @Override
    public void SettingAvatarSuccess(BaseEntity entity) {
        // loadFile set headUrl before this request was sent, so this method only draws it once the
        // server accepts.
        if (entity.isOk()) {
            GlideUtils.intoCircle(imgHead, headUrl);
        }
    }

    @Override
    public void getDataSuccess(UserDataEntity entity) {
        // When extDoctor is null nothing is updated, and mPageLayout is not hidden.
        if (entity.getExtDoctor() == null) return;

        mPageLayout.hide();
        headUrl = entity.getIcon();
        GlideUtils.intoCircle(imgHead, headUrl);
        // When age is null, the age label and the cached age keep their earlier values.
        if (entity.getExtDoctor().getAge() != null) {
            tvAgeJob.setText(entity.getExtDoctor().getAge() + "年");
            age = entity.getExtDoctor().getAge();
        }
        tvSkilled.setText(entity.getGoodAtNames());
        tvIntroduction.setText(entity.getExtDoctor().getIntroduction());

        // Clearing first stops repeated loads triggered by SYNC_DATA_SETTING from piling up
        // duplicate images.
        listHonor.clear();
        listHonor.addAll(entity.getHonorImage().getRecords());
        adapterEmptyHonor.notifyDataSetChanged();
        // The count shows getTotal(), not the list size. An empty list clears it, so the hint
        // "0张" shows.
        if (listHonor.size() > 0)
            tvHonorNum.setText(entity.getHonorImage().getTotal() + "张");
        else
            tvHonorNum.setText("");


        listAlbum.clear();
        listAlbum.addAll(entity.getDoctorPhoto().getRecords());
        adapterEmptyAlbum.notifyDataSetChanged();
        // The count takes the server total, which can differ from the number of records shown: 3
        // records with a total of 7 shows "7张", and no records leaves the label empty.
        if (listAlbum.size() > 0)
            tvAlbumNum.setText(entity.getDoctorPhoto().getTotal() + "张");
        else
            tvAlbumNum.setText("");
    }
}
