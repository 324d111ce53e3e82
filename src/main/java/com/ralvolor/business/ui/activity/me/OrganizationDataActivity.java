/*
 * Shows the organization's profile: avatar, index count, floor area and grid previews of honor and
 * environment pictures. initData asks GetUserDataPresenter for the data behind a loading page, and
 * getDataSuccess or loadFailure then fill the views or show the error. Tapping a row opens another
 * routed screen. Tapping the avatar opens a picker when there is no avatar yet, and the cropped
 * image is uploaded and saved through AvatarSettingPresenter; otherwise it opens the head screen.
 * While the activity lives it listens on EventBus, so other screens can push a new avatar or area
 * or ask for a full reload.
 */
package com.ralvolor.business.ui.activity.me;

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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ralvolor.business.ui.adapter.ENVImgAdapter;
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
 * Serves as the view for both presenters, whose results come back through SettingAvatarSuccess,
 * getDataSuccess and loadFailure.
 */
public class OrganizationDataActivity extends BaseActivity implements AvatarSettingContract.View
        , GetUserDataContract.View {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.cl_index)
    ConstraintLayout clIndex;
    @BindView(R.id.tv_acreage)
    TextView tvAcreage;
    @BindView(R.id.cl_acreage)
    ConstraintLayout clAcreage;
    @BindView(R.id.recycler_honor)
    RecyclerView recyclerHonor;
    @BindView(R.id.tv_honor_num)
    TextView tvHonorNum;
    @BindView(R.id.cl_honor)
    ConstraintLayout clHonor;
    @BindView(R.id.recycler_environment)
    RecyclerView recyclerEnvironment;
    @BindView(R.id.tv_environment_num)
    TextView tvEnvironmentNum;
    @BindView(R.id.cl_environment)
    ConstraintLayout clEnvironment;
    /**
     * Request code for both avatar pickers; onActivityResult handles only this code.
     */
    private static final int HEAD_CODE = 291;
    private ENVImgAdapter adapterEnvironment;
    /**
     * List shared with the environment adapter; getDataSuccess refills it in place and notifies
     * the wrapper.
     */
    private List<UserDataEntity.EnvListBean> listEnvironment  ;
    private IMGDataAdapter adapterHonor;
    /**
     * List shared with the honor adapter, refilled in place the same way.
     */
    private List<PicBaseEntity> listHonor ;
    /**
     * Stays empty until the server reports an area above zero or a new one is saved. It is passed
     * as-is to the acreage screen.
     */
    private String Acreage = "";
    private EmptyWrapper adapterEmptyHonor;
    /**
     * Current avatar URL, set by the server data, a finished upload or a head-sync event. When it
     * is empty or null, the avatar tap opens the picker instead of the head screen.
     */
    private String headUrl;
    private EmptyWrapper adapterEmptyEnvironment;
    /**
     * Created in initData and reused when a sync event asks for a reload.
     */
    private GetUserDataPresenter presenter;
    /**
     * Last non-null select-user data from the server, passed to the index screen; it is null until
     * a response carries one.
     */
    private UserDataEntity.SelectUserBean selectUserBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_data;
    }

    @Override
    protected boolean isShowPageLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events posted while another screen is on top,
        // such as the honor list's sync event, still reach this one.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        listHonor = new ArrayList<>();
        listEnvironment = new ArrayList<>();
        adapterHonor = new IMGDataAdapter(mActivity, listHonor);
        adapterEnvironment = new ENVImgAdapter(mActivity, listEnvironment);
        // Both previews use a five-column grid.
        recyclerHonor.setLayoutManager(new GridLayoutManager(mActivity, 5));
        recyclerEnvironment.setLayoutManager(new GridLayoutManager(mActivity, 5));

        View emptyHView = LayoutInflater.from(mActivity).inflate(R.layout.item_empty_data_pic, recyclerHonor, false);
        TextView tvHonor = emptyHView.findViewById(R.id.tv_hint);
        tvHonor.setText("未上传荣誉奖项…");
        View emptyEView = LayoutInflater.from(mActivity).inflate(R.layout.item_empty_data_pic, recyclerHonor, false);
        TextView tvEnv = emptyEView.findViewById(R.id.tv_hint);
        tvEnv.setText("未上传机构环境…");

        // The wrappers, not the inner adapters, are attached and notified, so the hint views can
        // stand in for empty lists.
        adapterEmptyHonor = new EmptyWrapper(adapterHonor);
        adapterEmptyHonor.setEmptyView(emptyHView);
        adapterEmptyEnvironment = new EmptyWrapper(adapterEnvironment);
        adapterEmptyEnvironment.setEmptyView(emptyEView);
        recyclerHonor.setAdapter(adapterEmptyHonor);
        recyclerEnvironment.setAdapter(adapterEmptyEnvironment);
        // 列表区域抬手时视为点击所在条目，事件不拦截
        recyclerHonor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clHonor.performClick();
                }
                return false;
            }
        });

        // Same pass-through as the honor grid: lifting a finger inside this grid clicks the
        // environment row.
        recyclerEnvironment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clEnvironment.performClick();
                }
                return false;
            }
        });
        // Item taps are also forwarded to the row, so any tap inside a grid opens the same screen
        // as the row itself.
        adapterHonor.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clHonor.performClick();
            }
        });
        adapterEnvironment.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clEnvironment.performClick();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading page stays until getDataSuccess hides it or loadFailure replaces it with an
        // error.
        mPageLayout.showLoading();
        presenter = new GetUserDataPresenter(this, mActivity);
        presenter.getData();
    }

    @OnClick({R.id.img_head, R.id.cl_index, R.id.cl_acreage, R.id.cl_honor, R.id.cl_environment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // With no avatar yet, the user chooses camera or gallery; with one, the head
                // screen opens with the current URL.
                if (StringUtils.isEmpty(headUrl)) {
                    new ChoosePicDialog(mActivity).setSelectImageOrVideoListener(new ChoosePicDialog.SelectImageOrVideoListener() {
                        @Override
                        public void onSelectCAMERA() {
                            // Both pickers crop to a square and return under HEAD_CODE.
                            PictureSelector.create(mActivity)
                                    .openCamera(PictureMimeType.ofImage())
                                    .enableCrop(true)
                                    .compress(true)
                                    .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                                    .freeStyleCropEnabled(true) //自由裁切
                                    .openClickSound(false) //拍照声音
                                    .rotateEnabled(false)
                                    .isDragFrame(true)
                                    .withAspectRatio(1, 1)
                                    .forResult(HEAD_CODE);
                        }

                        @Override
                        public void onSelectPHOTO() {
                            // The gallery allows a single image and offers the camera inside it.
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                                    .isCamera(true)
                                    .enableCrop(true)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .freeStyleCropEnabled(true) //自由裁切
                                    .openClickSound(false) //拍照声音
                                    .rotateEnabled(false)
                                    .withAspectRatio(1, 1)
                                    .isDragFrame(true)
                                    .forResult(HEAD_CODE);
                        }
                    }).show();
                } else {
                    ARouter.getInstance().build("/App/ralvolor/setting/head")
                            .withString("headUrl", headUrl)
                            .navigation();
                }
                break;
            case R.id.cl_index:
                // selectUserBean may still be null if no response has supplied it.
                ARouter.getInstance().build("/App/ralvolor/strict/index")
                        .withSerializable("data", selectUserBean)
                        .navigation();
                break;
            case R.id.cl_acreage:
                // Acreage stays empty until a positive area is known.
                ARouter.getInstance().build("/App/ralvolor/organization/acreage")
                        .withString("Acreage", Acreage)
                        .navigation();
                break;
            case R.id.cl_honor:
                ARouter.getInstance().build("/App/ralvolor/honor/pic").navigation();
                break;
            case R.id.cl_environment:
                ARouter.getInstance().build("/App/ralvolor/environment/pic").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调，取裁剪后的路径
            switch (requestCode) {
                case HEAD_CODE:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(list)) {
                        return;
                    }
                    // Only the first image is used; it is decoded from its crop path and encoded
                    // as PNG before upload.
                    byte[] bytes = ImageUtils.bitmap2Bytes(CommonUtils.getBitmap(list.get(0).getCutPath()), Bitmap.CompressFormat.PNG);
                    loadFile(bytes);
                    break;
            }
        }
    }

    /**
     * Uploads the avatar bytes behind a new progress dialog, which closes on either outcome. On
     * success, the hosted URL is stored in headUrl and sent to AvatarSettingPresenter, and the
     * image on screen changes only when SettingAvatarSuccess reports success.
     */
    private void loadFile(byte[] bytes) {
        LoadFileDialog loadFileDialog = new LoadFileDialog(mActivity);
        loadFileDialog.show();
        UploadManagerUtils.uploadFile("png", bytes, (key, info, response) -> {
            if (info.isOK()) {
                loadFileDialog.dismiss();
                try {
                    // The hosted URL is the fixed static host followed by the key returned by the
                    // upload.
                    headUrl = "http://static.cdn.example/" + response.getString("key");
                    new AvatarSettingPresenter(this, mActivity).SettingAvatar(headUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                loadFileDialog.dismiss();
                ToastUtils.showShort(R.string.upload_file_error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncUserInfo(EventDataEntity eventDataEntity) {
        switch (eventDataEntity.getCode()) {
            case EventConstants.SYNC_USER_HEAD:
                headUrl = eventDataEntity.getContent();
                GlideUtils.intoCircle(imgHead, headUrl);
                break;
            case EventConstants.SYNC_DATA_ORGANIZATION_ACREAGE:
                Acreage = eventDataEntity.getContent();
                // The area is stored as given and shown with its unit; for example, content 120
                // shows 120m².
                tvAcreage.setText(eventDataEntity.getContent() + "m²");
                break;
            case EventConstants.SYNC_DATA_SETTING:
                presenter.getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void SettingAvatarSuccess(BaseEntity entity) {
        // Redraws only on success; headUrl already holds the uploaded URL.
        if (entity.isOk()) {
            GlideUtils.intoCircle(imgHead, headUrl);
        }
    }

    @Override
    public void loadFailure(int code, String msg, String url) {
        // Replaces the page with the error view and the server message.
        mPageLayout.hide();
        mPageLayout.showError(msg);
    }

    @Override
    public void getDataSuccess(UserDataEntity entity) {
        mPageLayout.hide();
        // The previous select-user data is kept when a response omits it.
        if (entity.getSelectUser() != null) {
            selectUserBean = entity.getSelectUser();
        }
        // The index row is shown only when the server sets this flag.
        if (entity.isIsSelectUser()) {
            clIndex.setVisibility(View.VISIBLE);
        } else {
            clIndex.setVisibility(View.GONE);
        }

        headUrl = entity.getIcon();
        GlideUtils.intoCircle(imgHead, headUrl);
        // An area of zero or less leaves both the label and Acreage as they were; an area of 120
        // sets Acreage to "120" and the label to 120m².
        if (entity.getUserExtHospital().getArea() > 0) {
            Acreage = String.valueOf(entity.getUserExtHospital().getArea());
            tvAcreage.setText(entity.getUserExtHospital().getArea() + "m²");
        }
        // The count is shown with its unit; for example, 4 shows 4项.
        tvIndex.setText(entity.getSelectUserCount()+ "项");
        // The shared list is refilled in place so the adapter sees the new items, then notified
        // through the wrapper.
        listHonor.clear();
        listHonor.addAll(entity.getHonorImage().getRecords());
        adapterEmptyHonor.notifyDataSetChanged();
        // The label shows the server total rather than the preview count. An empty list clears
        // it, so the hint "0张" shows.
        if (listHonor.size() > 0) {
            // For example, five records returned with a total of 12 shows 12张.
            tvHonorNum.setText(entity.getHonorImage().getTotal() + "张");
        } else {
            tvHonorNum.setText("");
        }

        listEnvironment.clear();
        listEnvironment.addAll(entity.getEnvList().getRecords());
        adapterEmptyEnvironment.notifyDataSetChanged();
        // Same rule as for honors: the server total shows when any record came back, and otherwise
        // the label is cleared.
        if (listEnvironment.size() > 0) {
            tvEnvironmentNum.setText(entity.getEnvList().getTotal() + "张");
        } else {
            tvEnvironmentNum.setText("");
        }
    }
}
