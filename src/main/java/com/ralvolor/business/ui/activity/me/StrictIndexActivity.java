/*
 * Lets the user keep up to six photos in each of six image sections, uploads new picks, and
 * submits all sections as one settings request. Each section has its own list, adapter and request
 * code, and every list ends with an add placeholder. initData seeds the lists from the injected
 * data, then builds the adapters and wires the click handlers. Tapping the placeholder opens the
 * gallery with that section's request code. onActivityResult watermarks the picks and hands them
 * to loadFile, which inserts them before the placeholder and uploads each entry still holding a
 * bitmap. Finished uploads store a URL in their entry, the save button sends every list through
 * the presenter, and isSave makes the back button ask before discarding edits.
 */
package com.ralvolor.business.ui.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.library.basemodule.dialog.CommonDialog;
import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.CertificationEntity;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.SelectIndexSettingContract;
import com.ralvolor.business.mvp.presenter.SelectIndexSettingPresenter;
import com.ralvolor.business.ui.adapter.CertificationUpImgAdapter;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StrictIndexActivity extends BaseActivity implements SelectIndexSettingContract.View {
    /**
     * Filled by ARouter injection from the intent extra "data"; initData treats null as having no
     * saved images.
     */
    public UserDataEntity.SelectUserBean data;

    /**
     * Request codes for the six sections: selectImage hands one to the picker, and
     * onActivityResult switches on it to choose the matching list and adapter, so the values must
     * stay distinct.
     */
    private static final int TYPE_YLZGZZ1 = 1;
    private static final int TYPE_JGZFZR2 = 2;
    private static final int TYPE_JGFZQK3 = 3;
    private static final int TYPE_ZXYSZZ4 = 4;
    private static final int TYPE_JGFWKB5 = 5;
    private static final int TYPE_JGHJSB6 = 6;

    RecyclerView recyclerYLZGZZ1;
    RecyclerView recyclerJGZFZR2;
    RecyclerView recyclerJGFZQK3;
    RecyclerView recyclerZXYSZZ4;
    RecyclerView recyclerJGFWKB5;
    RecyclerView recyclerJGHJSB6;

    TextView tvSave;

    private CertificationUpImgAdapter adapterYLZGZZ1;
    private CertificationUpImgAdapter adapterJGZFZR2;
    private CertificationUpImgAdapter adapterJGFZQK3;
    private CertificationUpImgAdapter adapterZXYSZZ4;
    private CertificationUpImgAdapter adapterJGFWKB5;
    private CertificationUpImgAdapter adapterJGHJSB6;

    /**
     * Backing lists shared with the adapters. The add placeholder is kept last: insertions go to
     * size() - 1, and the click handler treats the last position as the add button.
     */
    private List<CertificationEntity> listYLZGZZ1;
    private List<CertificationEntity> listJGZFZR2;
    private List<CertificationEntity> listJGFZQK3;
    private List<CertificationEntity> listZXYSZZ4;
    private List<CertificationEntity> listJGFWKB5;
    private List<CertificationEntity> listJGHJSB6;

    /**
     * One progress dialog shared by every upload in flight, created on first use.
     */
    private LoadFileDialog loadFileDialog;

    /**
     * Set by any delete or finished upload and never cleared; onBackPressed reads it to decide
     * whether to confirm leaving.
     */
    private boolean isSave;

    @Override
    public void loadFailure(int code, String message, String tag) {

    }

    @Override
    protected void initView() {
        // Every section shows five thumbnails per grid row.
        recyclerYLZGZZ1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerJGZFZR2.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerJGFZQK3.setLayoutManager(new GridLayoutManager(this, 5));

        recyclerZXYSZZ4.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerJGFWKB5.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerJGHJSB6.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    protected void initData() {

        // Each list starts with the placeholder alone, so that initList and loadFile can insert
        // before it.
        listYLZGZZ1 = new ArrayList<>();
        listYLZGZZ1.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
        listJGZFZR2 = new ArrayList<>();
        listJGZFZR2.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
        listJGFZQK3 = new ArrayList<>();
        listJGFZQK3.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));

        listZXYSZZ4 = new ArrayList<>();
        listZXYSZZ4.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
        listJGFWKB5 = new ArrayList<>();
        listJGFWKB5.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
        listJGHJSB6 = new ArrayList<>();
        listJGHJSB6.add(new CertificationEntity().setResId(R.mipmap.ic_add_img_bg));
        if (data != null) {
            initList(data.getMedicalImg(), listYLZGZZ1);
            initList(data.getLeadImg(), listJGZFZR2);
            initList(data.getExpandImg(), listJGFZQK3);

            initList(data.getDoctorImg(), listZXYSZZ4);
            initList(data.getServiceImg(), listJGFWKB5);
            initList(data.getEnvImg(), listJGHJSB6);

        }
        // The adapters wrap these same list objects, so later edits to a list appear after
        // notifyDataSetChanged.
        adapterYLZGZZ1 = new CertificationUpImgAdapter(mContext, listYLZGZZ1);
        adapterJGZFZR2 = new CertificationUpImgAdapter(mContext, listJGZFZR2);
        adapterJGFZQK3 = new CertificationUpImgAdapter(mContext, listJGFZQK3);


        adapterZXYSZZ4 = new CertificationUpImgAdapter(mContext, listZXYSZZ4);
        adapterJGFWKB5 = new CertificationUpImgAdapter(mContext, listJGFWKB5);
        adapterJGHJSB6 = new CertificationUpImgAdapter(mContext, listJGHJSB6);

        recyclerYLZGZZ1.setAdapter(adapterYLZGZZ1);
        recyclerJGZFZR2.setAdapter(adapterJGZFZR2);
        recyclerJGFZQK3.setAdapter(adapterJGFZQK3);

        recyclerZXYSZZ4.setAdapter(adapterZXYSZZ4);
        recyclerJGFWKB5.setAdapter(adapterJGFWKB5);
        recyclerJGHJSB6.setAdapter(adapterJGHJSB6);

        // Listeners are attached only after all six adapters exist, because setOnItemClick
        // dereferences them.
        addListener();
    }

    /**
     * Turns one server string of image URLs into url-only entries and inserts them just before the
     * placeholder; an empty string leaves the list unchanged. For example, with only the
     * placeholder (size 1) and two URLs, addAll at index 0 gives [url1, url2, placeholder]. These
     * entries hold no bitmap, so loadFile's bitmap check passes over them.
     */
    private void initList(String img, List<CertificationEntity> list) {
        if (StringUtils.isEmpty(img)) {
            return;
        }
        List<String> reportImg = CommonUtils.stringToList(img);
        List<CertificationEntity> imgEntities = new ArrayList<>();
        for (String str : reportImg){
            imgEntities.add(new CertificationEntity().setUrl(str));
        }
        list.addAll(list.size() - 1, imgEntities);
    }

    @Override
    protected void addListener() {
        setOnItemClick(adapterYLZGZZ1, listYLZGZZ1, TYPE_YLZGZZ1);
        setOnItemClick(adapterJGZFZR2, listJGZFZR2, TYPE_JGZFZR2);
        setOnItemClick(adapterJGFZQK3, listJGFZQK3, TYPE_JGFZQK3);

        setOnItemClick(adapterZXYSZZ4, listZXYSZZ4, TYPE_ZXYSZZ4);
        setOnItemClick(adapterJGFWKB5, listJGFWKB5, TYPE_JGFWKB5);
        setOnItemClick(adapterJGHJSB6, listJGHJSB6, TYPE_JGHJSB6);

    }

    /**
     * Binds one section's tap and delete handling to its own list, adapter and request code, which
     * the anonymous listeners capture.
     */
    private void setOnItemClick(final CertificationUpImgAdapter adapter, final List<CertificationEntity> list, final int code) {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The last position is the placeholder. With two images plus the placeholder, size
                // is 3, so the picker allows 6 - 3 + 1 = 4 more picks and the section can reach
                // six.
                if (position == list.size() - 1) {
                    //选择照片
                    selectImage(6 - list.size() +  1, code);
                } else {
                    // Only entries with a url are previewed, which leaves out the placeholder and
                    // images still uploading; the preview starts at the tapped one's place among them.
                    ArrayList<String> imgUrls = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtils.isNotEmpty(list.get(i).getUrl())) {
                            if (i == position) index = imgUrls.size();
                            imgUrls.add(list.get(i).getUrl());
                        }
                    }
                    if (imgUrls.size() > 0) {
                        ImagePreview.getInstance()
                                .setContext(mActivity)
                                .setImageList(imgUrls)
                                .setIndex(index)

                                .setZoomTransitionDuration(300)
                                .setEnableClickClose(true)
                                .setEnableDragClose(true)
                                .start();
                    }

                }
            }
        });

        adapter.setOnDeleteClickListener(new CertificationUpImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, CertificationEntity certificationEntity) {
                // Removes the entry at the tapped position and redraws. An upload still running
                // for that entry will no longer find it through indexOf in its callback.
                list.remove(position);
                adapter.notifyDataSetChanged();
                isSave = true;
            }
        });
    }

    /**
     * Opens the multi-select gallery with the camera and compression on and cropping off, allowing
     * at most size picks. The result returns to onActivityResult with code as its request code.
     */
    private void selectImage(int size, int code) {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE)//普通.SINGLE、多选.MULTIPLE
                .maxSelectNum(size)
                .previewImage(true)//是否可预览图片
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .isCamera(true)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)//是否压缩
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .openClickSound(false)
                .rotateEnabled(false)
                .isDragFrame(true)
                .forResult(code);
    }

    /**
     * PictureSelector  选取图片回调
     *
     * @param requestCode 请求码
     * @param resultCode  选取结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every section unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            // 选择同时压缩图片

            final List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            if (ObjectUtils.isEmpty(pictureList)) {
                return;
            }
            // New entries hold only a watermarked bitmap and no URL, so preview skips them until
            // their upload finishes.
            List<CertificationEntity> list = new ArrayList<>();
            for (LocalMedia media : pictureList) {
                CertificationEntity entity = new CertificationEntity();
                // watermarkBitmap 为添加水印后的bitmap
                Bitmap watermarkBitmap = CommonUtils.filePathToWatermarkBitmap(media.getCompressPath());
                entity.setBitmap(watermarkBitmap);
                list.add(entity);
            }

            // Request codes outside 1 to 6 fall through to default, and their picks are dropped.
            switch (requestCode) {
                case TYPE_YLZGZZ1:
                    loadFile(requestCode, list, listYLZGZZ1, adapterYLZGZZ1);
                    break;
                case TYPE_JGZFZR2:
                    loadFile(requestCode, list, listJGZFZR2, adapterJGZFZR2);
                    break;
                case TYPE_JGFZQK3:
                    loadFile(requestCode, list, listJGFZQK3, adapterJGFZQK3);
                    break;
                case TYPE_ZXYSZZ4:
                    loadFile(requestCode, list, listZXYSZZ4, adapterZXYSZZ4);
                    break;
                case TYPE_JGFWKB5:
                    loadFile(requestCode, list, listJGFWKB5, adapterJGFWKB5);
                    break;
                case TYPE_JGHJSB6:
                    loadFile(requestCode, list, listJGHJSB6, adapterJGHJSB6);
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * 上传文件
     *
     * @param list   数据
     * @param listX  数组
     */
    private void loadFile(int requestCode, List<CertificationEntity> list, List<CertificationEntity> listX, CommonAdapter adapter) {
        // A section already holding six images plus the placeholder (size 7) takes no more picks.
        if(listX.size() >= 7){
            return;
        }
        // Picks go just before the placeholder. The loop then walks every entry except the
        // placeholder and starts an upload for each one holding a bitmap; the overload skips
        // entries already marked loaded.
        listX.addAll( listX.size() - 1, list);
        for (int i = 0; i < listX.size() - 1; i++) {
            if (ObjectUtils.isNotEmpty(listX.get(i).getBitmap())) {

                // 上传至七牛
                loadFile(i, ImageUtils.bitmap2Bytes(listX.get(i).getBitmap(), Bitmap.CompressFormat.PNG), listX, adapter);
            }

        }
    }

    /**
     * Uploads the PNG bytes of entry i in listX and writes the result into that entry when the
     * callback runs, wherever it then stands.
     */
    private synchronized void loadFile(int i, final byte[] data, List<CertificationEntity> listX, CommonAdapter adapter) {
        try {
            // An entry whose upload already succeeded is not sent again.
            if(listX.get(i).isLoad()){
                return ;
            }

            if (loadFileDialog == null) {
                loadFileDialog = new LoadFileDialog(mActivity);
            }
            // The dialog is shown only if it is not already visible, while each upload callback
            // dismisses it.
            if (loadFileDialog != null && !loadFileDialog.isShowing()) {
                loadFileDialog.show();
            }
            // The entry, not its index: deletes and failed uploads may shift it meanwhile.
            CertificationEntity entity = listX.get(i);
            UploadManagerUtils.uploadFile("png", data, (key, info, res) -> {
                // On success, the returned key is joined to the static host to form the entry's
                // URL, and the entry is marked loaded so later loadFile passes skip it.
                if (info.isOK()) {
                    loadFileDialog.dismiss();
                    try {
                        String url = "http://static.example/" + res.getString("key");
                        LogUtils.d(url);
                        entity.setUrl(url).setLoad(true);
                        // indexOf returns -1 when no element equals the entry, for example after a
                        // delete. set then throws IndexOutOfBoundsException, the catch below only
                        // logs it, and the redraw and isSave are skipped.
                        listX.set(listX.indexOf(entity), entity);
                        adapter.notifyDataSetChanged();
                        isSave = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    loadFileDialog.dismiss();
                    // A failed upload removes its entry from the section, so the image disappears
                    // from the grid.
                    listX.remove(entity);
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort(R.string.upload_file_error);
                    //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                }

            });
        } catch (Exception e) {
            // An exception thrown while starting the upload closes the dialog and is only logged.
            loadFileDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void selectIndexSuccess(BaseEntity baseEntity) {
        // Only a successful response closes the page, shows the toast and broadcasts
        // SYNC_DATA_SETTING on the default EventBus; a failed response leaves the page open.
        if (baseEntity.isOk()) {
            finish();
            ToastUtils.showShort("保存成功");
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_DATA_SETTING));
        }
    }

    /**
     * Called by the bound save button. Each of the six lists, placeholder included, goes through
     * CommonUtils.listEntityToString under one key per section, and every click creates a new
     * presenter.
     */
    public void onViewClicked() {
        SelectIndexSettingPresenter presenter = new SelectIndexSettingPresenter(this, mActivity);
        HashMap<String, Object> params = new HashMap<>();

        params.put("hospitalQualificationCheck", CommonUtils.listEntityToString(listYLZGZZ1));
        params.put("principalCheck", CommonUtils.listEntityToString(listJGZFZR2));
        params.put("developmentCheck", CommonUtils.listEntityToString(listJGFZQK3));

        params.put("doctorQualificationCheck", CommonUtils.listEntityToString(listZXYSZZ4));
        params.put("serviceCheck", CommonUtils.listEntityToString(listJGFWKB5));
        params.put("deviceCheck", CommonUtils.listEntityToString(listJGHJSB6));
        presenter.selectIndexSetting(params);
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, only the dialog's confirm button finishes the page; otherwise back
        // behaves normally.
        if (isSave) {
            new CommonDialog(this)
                    .setCancel("取消")
                    .setConfirm("确定")
                    .setMessage("退出后当前内容将不保存,确定退出吗？")
                    .setOnConfirmClickListener((dialog, view) -> {
                        finish();
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strict_index;
    }
}
