/*
 * Reads a JSON array file from the app's assets on an RxJava io thread, parses it with fastjson
 * into a list of entities, and passes the list to the caller's Consumer on the Android main
 * thread. The two methods share the same pipeline and differ only in the element class they parse
 * into.
 */
package com.ralvolor.business.util;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.library.basemodule.entity.AppCityEntity;
import com.library.basemodule.util.Utils;
import com.ralvolor.business.entity.BankEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public final class AssetsUtils {

    public static void getJson(String fileName, Consumer<List<AppCityEntity>> consumer) {
        String ret = "";
        // The empty string only starts the chain, and map ignores it. Lines are joined without
        // separators, which is harmless for JSON because line breaks there are only whitespace.
        // Only an onNext consumer is subscribed, so the caller gets no error callback when the
        // file is missing or the JSON is malformed.
        Observable.just(ret).subscribeOn(Schedulers.io())
                .map((ignored) -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    AssetManager assetManager = Utils.getApp().getAssets();
                    // Try-with-resources closes the reader and the asset stream even when a read
                    // throws.
                    try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                            assetManager.open(fileName)))) {
                        String line;
                        while ((line = bf.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                    }
                    return JSON.parseArray(stringBuilder.toString(), AppCityEntity.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public static void getJsonBank(String fileName, Consumer<List<BankEntity>> consumer) {
        String ret = "";
        // Same pipeline as getJson, but it parses the entries as BankEntity.
        Observable.just(ret).subscribeOn(Schedulers.io())
                .map((ignored) -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    AssetManager assetManager = Utils.getApp().getAssets();
                    try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                            assetManager.open(fileName)))) {
                        String line;
                        while ((line = bf.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                    }
                    return JSON.parseArray(stringBuilder.toString(), BankEntity.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
