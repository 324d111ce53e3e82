/*
 * Sends an SMS request whose body is RSA-encrypted with a key fetched just before it. One fresh
 * uuid ties the two calls together. rsaKey(uuid) returns the key string in its data, the map is
 * turned into JSON with fastjson and encrypted with that key, and sendSMS gets the same uuid and
 * the ciphertext. Because of flatMap, the SMS call waits for the key.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.library.basemodule.util.RSAUtils;
import com.ralvolor.business.mvp.contract.SendSMSContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.UUID;

public class SendSMSPresenter extends BasePresenter<SendSMSContract.View> implements SendSMSContract.Presenter {

    public SendSMSPresenter(SendSMSContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void sendSMS(HashMap<String, String> hashMap) {
        // With the hyphens removed the uuid is 32 hex characters, and a new one is made on every
        // call, so each send gets its own key request.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        AppHttpUtils.getApiService()
                .rsaKey(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseEntity<String>, ObservableSource<BaseEntity>>() {
                    @Override
                    public ObservableSource<BaseEntity> apply(BaseEntity<String> baseEntity) throws Exception {
                        String body = RSAUtils.encrypt(JSONObject.toJSON(hashMap).toString(), baseEntity.getData());
                        return AppHttpUtils.getApiService().sendSMS(uuid, body);
                    }
                })
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().sendSMSSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure tag is the SMS path even when the key request is the one
                        // that failed.
                        getView().loadFailure(code, msg, "/manage/common/send/sms");
                    }
                });
    }
}
