/*
 * Shows the doctor's honor photo album as a two-column paged grid, and lets the user add photos
 * from the gallery or camera or delete them. HonorAlbumPresenter loads pages of SIZE items of
 * album TYPE. listSuccess replaces the data on page 1 and appends later pages, while listFailure
 * steps the page counter back. Each picked image is encoded as PNG bytes and uploaded; once every
 * upload of a batch has succeeded, their URLs are joined and sent with addIMG. addOrDelSuccess
 * then reloads page 1 after an add, or removes the remembered row after a delete, and posts
 * SYNC_DATA_SETTING.
 */
package com.ralvolor.business.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TitleBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.PhotoPageEntity;
import com.ralvolor.business.entity.PicBaseEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.HonorAlbumContract;
import com.ralvolor.business.mvp.presenter.HonorAlbumPresenter;
import com.ralvolor.business.ui.adapter.DoctorPhotoAdapter;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

@SuppressLint("NonConstantResourceId")
public class DoctorPhotoActivity extends BaseActivity implements HonorAlbumContract.View {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_honor)
    RecyclerView recyclerHonor;
    private DoctorPhotoAdapter doctorPhotoAdapter;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int PIC_CODE = 291;
    /**
     * Starts at 1, is raised before each load-more request and is reset to 1 after a successful
     * add.
     */
    private int current = 1;//页码
    private static final int SIZE = 10;//条数
    private static final int TYPE = 2;//类型


    private HonorAlbumPresenter honorAlbumPresenter;//逻辑实现类
    private LoadFileDialog loadFileDialog;
    /**
     * URLs of the current upload batch, cleared when a new batch starts. Entries are appended in
     * the order the upload callbacks arrive.
     */
    private List<String> upList;
    /**
     * Counts the successful uploads of the current batch. The batch is sent only when this equals
     * the number of picked images.
     */
    private int upSize;
    /**
     * Kept between the delete request and its reply so that addOrDelSuccess knows which row to
     * remove; it is -1 until a delete is tapped.
     */
    private int deletePosition = -1;//删除的item的position

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_photo;
    }


    @Override
    protected void initView() {
        upList = new ArrayList<>();
        recyclerHonor.setLayoutManager(new GridLayoutManager(this, 2));

        doctorPhotoAdapter = new DoctorPhotoAdapter();
        doctorPhotoAdapter.setEmptyView(R.layout.layout_empty, recyclerHonor);

        /**
         * 点击删除
         */
        doctorPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button inside an item acts here. The item's id goes to the
                // server, and its position is kept for removal after success.
                if (view.getId() == R.id.img_btn_del) {
                    deletePosition = position;
                    honorAlbumPresenter.deleteIMG(doctorPhotoAdapter.getData().get(position).getId());
                }
            }
        });


        doctorPhotoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; listFailure undoes this, so the next
                // attempt asks for the same page.
                current++;
                honorAlbumPresenter.getList(TYPE, current, SIZE);
            }
        }, recyclerHonor);

        doctorPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects every loaded URL so the viewer opens at the tapped index and can swipe
                // through all loaded photos.
                if (doctorPhotoAdapter.getData().size() > 0) {
                    List<String> urlList = new ArrayList<>();
                    for (PicBaseEntity entity : doctorPhotoAdapter.getData()) {
                        urlList.add(entity.getUrl());
                    }
                    ImagePreview
                            .getInstance()
                            // 上下文
                            .setContext(mActivity)
                            // 设置图片列表
                            .setImageList(urlList)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            // 缩放动画时长，单位ms
                            .setZoomTransitionDuration(300)
                            // 是否启用点击图片关闭
                            .setEnableClickClose(true)
                            // 是否启用上拉/下拉关闭
                            .setEnableDragClose(true)
                            .start();

                }

            }
        });
        recyclerHonor.setAdapter(doctorPhotoAdapter);

    }


    @Override
    protected void initData() {
        // The listeners set up in initView call this presenter, which is assigned only here.
        honorAlbumPresenter = new HonorAlbumPresenter(this, mActivity);
        honorAlbumPresenter.getList(TYPE, current, SIZE);
    }


    //添加荣誉相册
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Multi-select with a camera button, compression on and cropping off. The result comes
        // back to onActivityResult under PIC_CODE.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .previewImage(true)
                .isCamera(true) // 是否显示拍照按钮
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .rotateEnabled(false)
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .forResult(PIC_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PIC_CODE) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // An empty or missing selection returns before the counters are reset, leaving the
                // previous batch as it was.
                if (ObjectUtils.isEmpty(localMedias)) return;
                // Both are reset before any upload starts, so counts from an earlier batch cannot
                // reach the new total.
                upSize = 0;
                upList.clear();
                for (LocalMedia localMedia : localMedias) {
                    // Each image is read from its compressed path and re-encoded as PNG. Every
                    // call gets the batch size: three picked images give size 3, so addIMG fires
                    // on the third success.
                    loadFile(ImageUtils.bitmap2Bytes(CommonUtils.getBitmap(localMedia.getCompressPath()), Bitmap.CompressFormat.PNG), localMedias.size());
                }
            }
        }
    }


    private void loadFile(byte[] bytes, int size) {
        // One dialog is shared by all uploads of the batch and is shown only if it is not already
        // visible.
        if (loadFileDialog == null) {
            loadFileDialog = new LoadFileDialog(mActivity);
        }
        if (loadFileDialog != null && !loadFileDialog.isShowing()) {
            loadFileDialog.show();
        }
        // res carries the stored object's key; the saved URL is a fixed host prefix followed by
        // that key.
        UploadManagerUtils.uploadFile("png", bytes, (key, info, res) -> {
            //res包含key等信息
            if (info.isOK()) {
                loadFileDialog.dismiss();//结束影藏
                try {
                    String url = "http://static.example/" + res.getString("key");
                    upList.add(url);
                    upSize++;
                    // Only the success that completes the batch sends the request. A failed upload
                    // never raises upSize, so its batch is not sent.
                    if (upSize == size) {
                        // Joins all collected URLs into one string so the batch goes out in a
                        // single addIMG request.
                        String imgUrl = CommonUtils.listToString(upList);
                        honorAlbumPresenter.addIMG(TYPE, imgUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                loadFileDialog.dismiss();
                ToastUtils.showShort(R.string.upload_file_error);
            }
        });
    }


    @Override
    public void loadFailure(int errorCode, String msg, String actionPath) {
        // A failed request only hides the upload dialog here; paging rollback happens in
        // listFailure.
        if (loadFileDialog != null && loadFileDialog.isShowing()) {
            loadFileDialog.dismiss();
        }
    }


    @Override
    public void listSuccess(PhotoPageEntity<List<PicBaseEntity>> result) {
        // Page 1 with data replaces the list and scrolls to the top. Every other case is handled
        // as a further page.
        if (current == 1 && result.getData() != null && result.getData().size() > 0) {
            doctorPhotoAdapter.setNewData(result.getData());
            recyclerHonor.scrollToPosition(0);
        } else {
            if (result.getData() != null && result.getData().size() > 0) {
                doctorPhotoAdapter.addData(result.getData());
                doctorPhotoAdapter.loadMoreComplete();
            } else {
                // A null or empty page marks the end, so the adapter stops asking for more.
                doctorPhotoAdapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void listFailure(int errorCode, String msg) {
        // Undoes the increment made in onLoadMoreRequested; for example, a failed request for page
        // 3 sets current back to 2.
        current--;
        doctorPhotoAdapter.loadMoreFail();
    }


    @Override
    public void addOrDelSuccess(BaseEntity result, String url) {
        if (loadFileDialog != null && loadFileDialog.isShowing()) {
            loadFileDialog.dismiss();
        }
        // A not-ok result changes nothing beyond hiding the dialog.
        if (result.isOk()) {
            // url is the request path and selects the follow-up action.
            switch (url) {
                case "/manage/user/ext/photo/add":
                    // After an add, paging restarts, and page 1 replaces the grid through
                    // listSuccess.
                    current = 1;
                    honorAlbumPresenter.getList(TYPE, current, SIZE);
                    break;
                case "/manage/user/ext/photo/delete":
                    // Removes the row remembered when delete was tapped, without reloading the
                    // list.
                    doctorPhotoAdapter.remove(deletePosition);
                    break;
                default:
                    break;
            }
            // Posted after either an add or a delete succeeds.
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_SETTING));
        }
    }
}
