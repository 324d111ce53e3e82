/*
 * Implements the update library's HttpManager GET. It appends the params as query parameters and
 * sends the request through the OkHttpUtils shared client. OkHttp delivers results on its own
 * background thread, so both network outcomes are posted to the main looper before they reach the
 * callback.
 */
package com.ralvolor.business.net;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新检查用的网络请求（OkHttpUtils 的客户端），结果回到主线程
 */
public class UpdateOkHttpUtils implements HttpManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A malformed url is reported at once on the caller's thread, unlike the network results.
        if (httpUrl == null) {
            callback.onError("地址错误：" + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // addQueryParameter appends and encodes each pair and keeps the existing query. For
        // example, "a?x=1" with {v:2} becomes "a?x=1&v=2".
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(builder.build()).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mainHandler.post(() -> callback.onError(e.toString()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the background thread because string() does
                        // blocking I/O, and only the text is posted. Every status, error codes
                        // included, goes to onResponse.
                        String body = response.body().string();
                        mainHandler.post(() -> callback.onResponse(body));
                    }
                });
    }
}
