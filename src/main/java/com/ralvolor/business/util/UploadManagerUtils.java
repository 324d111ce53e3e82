/*
 * Uploads files or byte arrays to Qiniu storage through a new UploadManager, built from the shared
 * configuration on every call. The direct overloads reuse the token already stored under
 * sp_key_upload_token and pass a null key. The typed overloads first request a key and token for
 * the given type from the app API and start the upload once the response arrives. Results,
 * including a failed token request in the typed overloads, reach the caller through the
 * UpCompletionHandler.
 */
package com.ralvolor.business.util;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.net.RxHelper;
import com.library.basemodule.util.SPUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.ralvolor.business.entity.UploadTokenEntity;
import com.ralvolor.business.net.AppHttpUtils;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.io.File;

public class UploadManagerUtils {

    /**
     * Set by App at start.
     */
    public static Configuration configuration;

    /**
     * 可以直接上传文件
     */
    public static synchronized void uploadFile(File file, UpCompletionHandler completionHandler) {
        // The class lock covers only building the manager and calling put. The result arrives
        // later through completionHandler.
        UploadManager uploadManager = new UploadManager(configuration);
        // Nothing here fetches or refreshes the token; it has to be stored under
        // sp_key_upload_token beforehand.
        uploadManager.put(file, null, SPUtils.getInstance().getString("sp_key_upload_token"), completionHandler, null);
    }

    /**
     * 可以直接上传文件
     *
     * @param filePath          文件地址
     * @param completionHandler 回调
     */
    public static synchronized void uploadFile(String filePath, UpCompletionHandler completionHandler) {
        new UploadManager(configuration).put(filePath, null,
                SPUtils.getInstance().getString("sp_key_upload_token"), completionHandler, null);

    }


    /**
     * 先获取上传token再上传文件
     *
     * @param type              上传类型
     * @param filePath          文件地址
     * @param completionHandler 回调
     */
    public static synchronized void uploadFile(String type, String filePath, UpCompletionHandler completionHandler) {
        //1 获取token
        AppHttpUtils.getApiService()
                .uploadToken(type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BlockingBaseObserver<BaseEntity<UploadTokenEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UploadTokenEntity> baseEntity) {
                        //2 上传文件
                        new UploadManager(configuration).put(filePath, baseEntity.getData().getKey(),
                                baseEntity.getData().getUpToken(),
                                completionHandler, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseInfo responseInfo = ResponseInfo.invalidToken("NetworkError");
                        completionHandler.complete("", responseInfo, null);
                    }
                });
    }

    /**
     * 先获取上传token再上传文件
     *
     * @param type              上传类型
     * @param fileBytes         byte[]
     * @param completionHandler 回调
     */
    public static synchronized void uploadFile(String type, byte[] fileBytes, UpCompletionHandler completionHandler) {
        //1 获取token
        AppHttpUtils.getApiService()
                .uploadToken(type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BlockingBaseObserver<BaseEntity<UploadTokenEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UploadTokenEntity> baseEntity) {
                        //2 开始上传
                        new UploadManager(configuration).put(fileBytes, baseEntity.getData().getKey(),
                                baseEntity.getData().getUpToken(),
                                completionHandler, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseInfo responseInfo = ResponseInfo.invalidToken("NetworkError");
                        completionHandler.complete("", responseInfo, null);
                    }
                });
    }

    /**
     * 可以直接上传文件
     *
     * @param fileBytes 文件内容
     */
    public static synchronized void uploadFile(byte[] fileBytes, UpCompletionHandler completionHandler, UploadOptions options) {
        // 上传使用的 token
        String token = SPUtils.getInstance().getString("sp_key_upload_token");
        // This is the only overload that passes caller-supplied UploadOptions; the others pass
        // null.
        new UploadManager(configuration).put(fileBytes, null, token, completionHandler, options);
    }
}
