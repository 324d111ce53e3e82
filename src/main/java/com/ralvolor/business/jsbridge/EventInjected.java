/*
 * Bridge object that opens the image picker for a web page, passing on only a request code that
 * the result handler uses to choose how to process the picks.
 */
package com.ralvolor.business.jsbridge;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.lang.ref.WeakReference;

/**
 * 网页调用的事件：选图上传。选好的图片由 X5WebViewActivity.onActivityResult 压缩上传
 * （17 不加水印，18 加水印），全部上传后以地址数组回调页面
 */
public class EventInjected extends BaseInjected {

    /**
     * Weak, so the bridge does not keep a finished activity alive.
     */
    private WeakReference<Activity> mWeakReference;

    public EventInjected(Activity activity) {
        this.mWeakReference = new WeakReference<>(activity);
    }

    /**
     * Gives the result handler the callback from the call that opened the picker, so it can answer
     * the page.
     */
    public JsCallback getJsCallback() {
        return jsCallback;
    }

    /**
     * 选图上传（不加水印），param: maxNum 最多几张（默认 9）
     */
    public void uploadImage(JSONObject jsonObject) {
        pickImage(jsonObject, 17);
    }

    /**
     * 选图上传（加水印），param: maxNum 最多几张（默认 9）
     */
    public void uploadWatermarkImage(JSONObject jsonObject) {
        pickImage(jsonObject, 18);
    }

    private void pickImage(JSONObject jsonObject, int requestCode) {
        // getIntValue gives 0 when maxNum is missing; 0 or below selects multiple mode with at
        // most 9 images, 1 selects single mode, and 4 selects multiple mode with at most 4.
        int maxNum = jsonObject.getIntValue("maxNum");
        PictureSelector.create(mWeakReference.get())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum > 0 ? maxNum : 9)
                .isCamera(true)
                .compress(true)
                .forResult(requestCode);
    }
}
