/*
 * Hosts web content in an X5WebView and links it to native features. initData attaches a listener
 * and two JavaScript objects named "view" and "event", then loads the intent URL or the home URL.
 * Images picked by the user come back through onActivityResult: each one is encoded as PNG and
 * uploaded, and once every upload in the batch has succeeded, the collected URLs go to the page
 * through the event object's JS callback. File-chooser results go to the listener's value
 * callbacks instead. EventBus events received between onCreate and onDestroy become JavaScript
 * calls on the page.
 */
package com.ralvolor.business.ui.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.ralvolor.business.R;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.jsbridge.EventInjected;
import com.ralvolor.business.jsbridge.ViewInjected;
import com.ralvolor.business.jsbridge.X5WebView;
import com.ralvolor.business.jsbridge.XWalkWebViewListener;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class X5WebViewActivity extends BaseActivity {

    protected X5WebView webView;
    public String url;
    private long mExitTime;
    //loading加载动画
    private LoadFileDialog loadingDialog;
    /**
     * URLs of the images uploaded in the current batch. The list is recreated for each image
     * request, so results from an earlier batch are not counted.
     */
    private List<String> listIMG;
    /**
     * Created in initData and nulled in onDestroy; onActivityResult uses it to answer the page's
     * file-chooser requests.
     */
    private XWalkWebViewListener mXWalkWebViewListener;
    /**
     * Holds the JS callback that receives the list of uploaded image URLs.
     */
    private EventInjected eventInjected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call at the end of onDestroy; syncUserInfo receives events
        // only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadFailure(int code, String message, String url) {

    }

    @Override
    protected void initData() {
        mXWalkWebViewListener = new XWalkWebViewListener(X5WebViewActivity.this);
        webView.setWalkWebViewListener(mXWalkWebViewListener);
        eventInjected = new EventInjected(mActivity);
        webView.addInjectedObject("view", new ViewInjected(this));
        webView.addInjectedObject("event", eventInjected);
        Log.d("首页URL", "initData: " + UrlConstants.H5_URL_HOME);
        // An empty intent url falls back to the home page.
        webView.loadUrl(StringUtils.isEmpty(url) ? UrlConstants.H5_URL_HOME : url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        mXWalkWebViewListener.onDestroy();
        mXWalkWebViewListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the activity only when there is
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                // Request 17 uploads the picked images as they are. The dialog stays up until
                // every upload finishes or one of them fails.
                case 17://上传图片（不加水印）
                    if (loadingDialog == null) {
                        loadingDialog = new LoadFileDialog(mActivity);
                    }
                    loadingDialog.show();
                    // A fresh list for this request, because the completion check compares its
                    // size with this selection's count.
                    listIMG = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(selectList)) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // Each image is read from its compressed path, encoded as PNG and uploaded
                    // along with the total count. For example, three picks start three uploads,
                    // each carrying allSize 3.
                    for (LocalMedia lm : selectList) {
                        Bitmap bitmap = CommonUtils.getBitmap(lm.getCompressPath());
                        byte[] b = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
                        uploadImageFile(b, selectList.size());
                    }
                    break;
                // Same flow as request 17, except that the bitmap comes from
                // CommonUtils.filePathToWatermarkBitmap.
                case 18://上传图片（加水印）
                    if (loadingDialog == null) {
                        loadingDialog = new LoadFileDialog(mActivity);
                    }
                    loadingDialog.show();
                    listIMG = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(selectList)) {
                        loadingDialog.dismiss();
                        return;
                    }
                    for (LocalMedia lm : selectList) {
                        Bitmap bitmap = CommonUtils.filePathToWatermarkBitmap(lm.getCompressPath());
                        byte[] b = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
                        uploadImageFile(b, selectList.size());
                    }
                    break;
                // File-chooser result. If nothing was picked, null is sent so the page's pending
                // file request gets an answer, and the stored callback is cleared.
                case XWalkWebViewListener.PIC_FILE://选中的文件回传给网页
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isEmpty(selectList)) {
                        if (mXWalkWebViewListener.getValueCallback() != null) {
                            mXWalkWebViewListener.getValueCallback().onReceiveValue(null);
                            mXWalkWebViewListener.setUploadMsgNull();
                        }
                        if (mXWalkWebViewListener.getValueCallbackAndroid5() != null) {
                            mXWalkWebViewListener.getValueCallbackAndroid5().onReceiveValue(null);
                            mXWalkWebViewListener.setUploadMsgNull();
                        }
                        return;
                    }
                    // Only the first selected item is returned, even if several were picked.
                    Uri fileUri = Uri.fromFile(new File(selectList.get(0).getCompressPath()));
                    // The older callback takes a single Uri and the Android 5 callback takes an
                    // array. Whichever one is set receives the file, and then the stored callback
                    // is cleared.
                    if (mXWalkWebViewListener.getValueCallback() != null) {
                        mXWalkWebViewListener.getValueCallback().onReceiveValue(fileUri);
                        mXWalkWebViewListener.setUploadMsgNull();
                    }
                    if (mXWalkWebViewListener.getValueCallbackAndroid5() != null) {
                        mXWalkWebViewListener.getValueCallbackAndroid5().onReceiveValue(new Uri[]{fileUri});
                        mXWalkWebViewListener.setUploadMsgNull();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled file chooser still answers the page with null; a cancelled image request
            // needs no cleanup because its dialog was never shown.
            if (requestCode == XWalkWebViewListener.PIC_FILE) {
                if (mXWalkWebViewListener.getValueCallback() != null) {
                    mXWalkWebViewListener.getValueCallback().onReceiveValue(null);
                    mXWalkWebViewListener.setUploadMsgNull();
                }
                if (mXWalkWebViewListener.getValueCallbackAndroid5() != null) {
                    mXWalkWebViewListener.getValueCallbackAndroid5().onReceiveValue(null);
                    mXWalkWebViewListener.setUploadMsgNull();
                }
            }
        }
    }

    /**
     * Starts one asynchronous upload of PNG bytes. The completion handler adds the resulting URL
     * to listIMG; when the list size equals allSize, it sends the whole list to the page as a JSON
     * array and closes the loading dialog. For example, with allSize 3 the page callback fires
     * only on the third successful completion. A failed upload dismisses the dialog and shows an
     * error toast, and that batch's list then never reaches allSize.
     */
    private synchronized void uploadImageFile(byte[] data, int allSize) {
        UploadManagerUtils.uploadFile("png", data, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // The image URL is a fixed host prefix followed by the key from the upload
                        // response. A response without "key" throws JSONException, which is only
                        // printed.
                        String imgUrl = "http://static.example/" + response.getString("key");
                        listIMG.add(imgUrl);
                        //全部上传完成后把地址列表回传给网页
                        if (allSize == listIMG.size()) {
                            eventInjected.getJsCallback().call(com.alibaba.fastjson.JSONObject.toJSONString(listIMG));
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showShort(R.string.upload_file_error);
                }
            }
        });
    }

    /**
     * Runs on the main thread because each case calls into the web view; event codes not listed
     * here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncUserInfo(EventEntity eventEntity) {
        switch (eventEntity.getCode()) {
            case EventConstants.SYNC_USER_INFO_FOR_APP://同步用户信息
                // Reads the saved user JSON, parses it into a UserEntity and serialises it again,
                // then passes it as a literal object argument to the page's
                // sync_user_info_for_app.
                UserEntity user = JSON.parseObject(SPUtils.getInstance().getString("sp_key_user_info"), UserEntity.class);
                String userInfoJson = JSON.toJSONString(user);
                webView.loadJs("sync_user_info_for_app(" + userInfoJson + ");");
                break;
            case EventConstants.SYNC_WEB_REFRESHPAGE://刷新数据
                webView.loadJs("refreshPage()");
                break;
            case EventConstants.SYNC_WEB_FRESHEN_ORDER://跳转订单管理
                webView.loadJs("gotoPage('orderManage');");
                break;
            case EventConstants.SYNC_WEB_ORDER_DETAIL://跳转订单详情
                Map<String, String> orderMap = new HashMap<>();
                // Wraps the event content as the order id; for example, content "42" produces
                // gotoPage('orderDetail',{"id":"42"});.
                orderMap.put("id", eventEntity.getContent());
                String mapStr = JSON.toJSONString(orderMap);
                webView.loadJs("gotoPage('orderDetail'," + mapStr + ");");
                break;
        }
    }

}
