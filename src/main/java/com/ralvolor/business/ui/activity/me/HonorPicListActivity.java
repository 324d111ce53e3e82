/*
 * Shows the user's honor pictures as a paged list and lets the user add and delete them. Pages of
 * SIZE records for album TYPE come from HonorAlbumPresenter, and listSuccess or listFailure update
 * the adapter and the page counter current. Adding starts in the gallery picker and goes through
 * onActivityResult and loadFile, which watermark and upload each image and then send all the
 * resulting URLs to the presenter in one call. Deleting records the row in deletePosition until
 * addOrDelSuccess removes it. After either change, that method reloads or trims the list and posts
 * a sync event for other screens.
 */
package com.ralvolor.business.ui.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.ralvolor.business.ui.adapter.HonorListAdapter;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Acts as the presenter's view, which reports back through listSuccess, listFailure, loadFailure
 * and addOrDelSuccess.
 */
public class HonorPicListActivity extends BaseActivity implements HonorAlbumContract.View {

    @Autowired
    public int type;
    /**
     * Page size sent with every list request.
     */
    private static final int SIZE = 10;
    /**
     * Request code that ties the gallery picker's result to onActivityResult.
     */
    private static final int PIC_CODE = 291;
    /**
     * Album type sent with every list and add request.
     */
    private static final int TYPE = 1;
    RecyclerView recyclerHonor;
    TextView tvAdd;
    TitleBarLayout titleBar;
    /**
     * Hosted URLs of the current upload batch, cleared when a new selection arrives and joined
     * into one string once the batch is complete.
     */
    private List<String> upList;
    /**
     * Created on the first upload and reused, so one dialog covers every upload in a batch.
     */
    private LoadFileDialog loadFileDialog;
    /**
     * Count of successful uploads in the current batch, compared with the selection size to find
     * the last one.
     */
    private int upSize;
    private HonorListAdapter honorListAdapter;
    /**
     * One-based page last requested. It is incremented before a load-more request, decremented on
     * failure and reset to 1 after an add.
     */
    private int current = 1;
    private HonorAlbumPresenter honorAlbumPresenter;
    /**
     * Adapter row whose delete request is pending, read only when the delete succeeds; it is -1
     * until a delete starts.
     */
    private int deletePosition = -1;
    public List<PicBaseEntity> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_add_list;
    }

    @Override
    protected void initData() {
        upSize = 0;
        // The presenter keeps this view for its callbacks, and the first request asks for page
        // current, which is 1 at this point.
        honorAlbumPresenter = new HonorAlbumPresenter(this, mActivity);
        honorAlbumPresenter.getList(TYPE, current, SIZE);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("荣誉奖励");
        upList = new ArrayList<>();
        recyclerHonor.setLayoutManager(new LinearLayoutManager(this));
        honorListAdapter = new HonorListAdapter();

        honorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects every loaded item's URL so the preview can page through the whole list,
                // starting at the tapped row; nothing opens when the list is empty.
                if (honorListAdapter.getData().size() > 0) {
                    List<String> phoList = new ArrayList<>();
                    for (PicBaseEntity entity : honorListAdapter.getData()) {
                        phoList.add(entity.getUrl());
                    }
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            .setImageList(phoList)
                            .setIndex(position)
                            .setZoomTransitionDuration(300)
                            .setEnableClickClose(true)
                            .setEnableDragClose(true)
                            .start();
                }
            }
        });
        honorListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's delete button reacts. The position is stored because the success
                // callback does not carry it.
                if (view.getId() == R.id.img_btn_del) {
                    deletePosition = position;
                    honorAlbumPresenter.deleteIMG(honorListAdapter.getData().get(position).getId());
                }
            }
        });
        honorListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before asking, and listFailure steps it back if the request
                // fails.
                current++;
                honorAlbumPresenter.getList(TYPE, current, SIZE);
            }
        }, recyclerHonor);

        honorListAdapter.setEmptyView(R.layout.layout_empty, recyclerHonor);
        recyclerHonor.setAdapter(honorListAdapter);
    }

    /**
     * Bound to the add button. Opens a multi-select gallery with the camera and compression on and
     * cropping off, and returns the result under PIC_CODE.
     */
    public void onViewClicked() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .freeStyleCropEnabled(true)//自由裁切
                .openClickSound(false) //拍照声音
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .forResult(PIC_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_CODE:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(selectList)) {
                        return;
                    }
                    // Resetting the counter and the URL list keeps a previous batch from counting
                    // toward this one.
                    upSize = 0;
                    upList.clear();
                    for (LocalMedia media : selectList) {
                        // Each image is read from its compressed path, watermarked, encoded as PNG
                        // and uploaded; the selection size tells loadFile when the last upload is
                        // done.
                        byte[] bytes = ImageUtils.bitmap2Bytes(CommonUtils.filePathToWatermarkBitmap(media.getCompressPath()), Bitmap.CompressFormat.PNG);
                        loadFile(bytes, selectList.size());
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one image's bytes under the shared progress dialog and adds the returned URL to the
     * batch.
     */
    private void loadFile(byte[] bytes, int size) {
        if (loadFileDialog == null) {
            loadFileDialog = new LoadFileDialog(mActivity);
        }
        // Shown only once per batch, because loadFile runs once for each selected image.
        if (!loadFileDialog.isShowing()) {
            loadFileDialog.show();
        }
        UploadManagerUtils.uploadFile("png", bytes, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    // The hosted URL is the fixed static host followed by the key returned by the
                    // upload.
                    String url = "http://static.cdn.example/" + response.getString("key");
                    upList.add(url);
                    upSize++;
                    // Only the upload that brings the count to size sends the batch. For example,
                    // with three images the third success calls addIMG with all three URLs; a
                    // failed upload leaves the count short, so no add request is made.
                    if (upSize == size) {
                        String urls = CommonUtils.listToString(upList);
                        honorAlbumPresenter.addIMG(TYPE, urls);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A failed upload closes the shared dialog and shows a toast.
                loadFileDialog.dismiss();
                ToastUtils.showShort(R.string.upload_file_error);
            }
        });
    }

    @Override
    public void loadFailure(int code, String msg, String url) {
        // Only closes the upload dialog; paging errors are handled in listFailure.
        if (loadFileDialog != null && loadFileDialog.isShowing()) {
            loadFileDialog.dismiss();
        }
    }

    @Override
    public void listSuccess(PhotoPageEntity<List<PicBaseEntity>> entity) {
        // A non-empty first page replaces the data and scrolls to the top. A non-empty later page
        // is appended. An empty page of any kind ends load-more without replacing the data already
        // shown.
        if (current == 1 && entity.getData() != null && entity.getData().size() > 0) {
            honorListAdapter.setNewData(entity.getData());
            recyclerHonor.scrollToPosition(0);
        } else {
            if (entity.getData() != null && entity.getData().size() > 0) {
                honorListAdapter.addData(entity.getData());
                honorListAdapter.loadMoreComplete();
            } else {
                honorListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void listFailure(int code, String msg) {
        // Undoes the increment so the next load-more asks for the same page again; for example, a
        // failed page 3 sets current back to 2, and the retry requests 3.
        current--;
        honorListAdapter.loadMoreFail();
    }

    @Override
    public void addOrDelSuccess(BaseEntity entity, String url) {
        // The dialog is closed whatever the outcome, because this callback ends both add and
        // delete requests.
        if (loadFileDialog != null && loadFileDialog.isShowing()) {
            loadFileDialog.dismiss();
        }
        if (entity.isOk()) {
            // The request path tells an add apart from a delete.
            switch (url) {
                case "/manage/user/ext/photo/add":
                    // After an add, the list reloads from page 1 so listSuccess replaces the data
                    // with the new pictures included.
                    current = 1;
                    honorAlbumPresenter.getList(TYPE, current, SIZE);
                    break;
                case "/manage/user/ext/photo/delete":
                    // After a delete, only the stored row is removed instead of reloading the
                    // list.
                    honorListAdapter.remove(deletePosition);
                    break;
                default:
                    break;
            }
            // Posted after any successful add or delete; OrganizationDataActivity reloads its data
            // when it receives this code.
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_SETTING));
        }
    }
}
