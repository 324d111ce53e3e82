/*
 * Lets the user replace their avatar. A tap opens ChoosePicDialog, which starts PictureSelector
 * for a gallery pick or a camera shot, cropped to a 1:1 ratio and compressed. The reply comes back
 * to onActivityResult under HEAD_CODE, and the cropped file is turned into PNG bytes and uploaded
 * with UploadManagerUtils behind a progress dialog. On upload success, headUrl is rebuilt from a
 * fixed prefix plus the returned key and sent through AvatarSettingPresenter. When the server
 * confirms, the image is reloaded and the URL is posted on EventBus.
 */
package com.ralvolor.business.ui.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.ObjectUtils;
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
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.AvatarSettingContract;
import com.ralvolor.business.mvp.presenter.AvatarSettingPresenter;
import com.ralvolor.business.ui.dialog.ChoosePicDialog;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class HeadSettingActivity extends BaseActivity implements AvatarSettingContract.View {

    /**
     * Request code passed to forResult on both selector paths and checked in onActivityResult to
     * recognise the selector's reply.
     */
    private static final int HEAD_CODE = 0x123;

    TextView tvOperate;
    ImageView imgHead;

    public String headUrl;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        GlideUtils.into(imgHead, headUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_setting;
    }

    /**
     * Called by the tv_operate click binding; each tap builds and shows a new dialog.
     */
    public void onViewClicked() {
        new ChoosePicDialog(mActivity)
                .setSelectImageOrVideoListener(new ChoosePicDialog.SelectImageOrVideoListener() {
                    @Override
                    public void onSelectPHOTO() {
                        // Single selection with crop on and a 1:1 ratio makes the reply hold one
                        // entry with a cut path, which onActivityResult reads.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .freeStyleCropEnabled(true)
                                .openClickSound(false)
                                .rotateEnabled(false)
                                .withAspectRatio(1, 1)
                                .isDragFrame(true)
                                .forResult(HEAD_CODE);
                    }

                    @Override
                    public void onSelectCAMERA() {
                        // The camera path uses the same crop and compression options and replies
                        // under the same HEAD_CODE.
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .compress(true)
                                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                                .freeStyleCropEnabled(true)
                                .openClickSound(false)
                                .rotateEnabled(false)
                                .isDragFrame(true)
                                .withAspectRatio(1, 1)
                                .forResult(HEAD_CODE);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and an empty result list all stop here, so only a
        // completed pick reaches the upload.
        if (resultCode == RESULT_OK && requestCode == HEAD_CODE) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (ObjectUtils.isEmpty(list)) {
                return;
            }
            // Only the first entry is read; with crop enabled on both paths, getCutPath names the
            // cropped file.
            String cutPath = list.get(0).getCutPath();
            // The bitmap is re-encoded as PNG to match the "png" type passed to the upload.
            byte[] bytes = ImageUtils.bitmap2Bytes(CommonUtils.getBitmap(cutPath), Bitmap.CompressFormat.PNG);
            loadFile(bytes);
        }
    }

    private void loadFile(byte[] bytes) {
        LoadFileDialog loadFileDialog = new LoadFileDialog(mActivity);
        loadFileDialog.show();
        // The progress dialog is dismissed on both branches. A JSONException while reading "key"
        // leaves headUrl unchanged and sends no request.
        UploadManagerUtils.uploadFile("png", bytes, (key, info, response) -> {
            if (info.isOK()) {
                loadFileDialog.dismiss();
                try {
                    // headUrl is replaced before the server confirms, so until
                    // SettingAvatarSuccess runs the field can already differ from the image shown.
                    headUrl = "http://static.cdn.example/" + response.getString("key");
                    // A new presenter is made for each upload. Its reply comes in
                    // SettingAvatarSuccess or loadFailure, and loadFailure does nothing here.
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

    @Override
    public void loadFailure(int code, String msg, String url) {

    }

    @Override
    public void SettingAvatarSuccess(BaseEntity baseEntity) {
        // The image and event are updated only when isOk is true; the event carries the new
        // headUrl to SYNC_USER_HEAD listeners.
        if (baseEntity.isOk()) {
            GlideUtils.into(imgHead, headUrl);
            EventBus.getDefault().post(new EventDataEntity(EventConstants.SYNC_USER_HEAD, headUrl));
        }
    }
}
