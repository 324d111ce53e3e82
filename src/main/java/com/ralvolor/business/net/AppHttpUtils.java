/*
 * Builds and caches the Retrofit ApiService used for app requests. Each call to getApiService
 * re-reads the develop switch and reduces the chosen address to its root. It rebuilds the OkHttp
 * client and the service only when that root differs from the cached one, and otherwise returns
 * the cached instance. The client's interceptor reads the saved token on every request, so a later
 * login or logout takes effect without a rebuild.
 */
package com.ralvolor.business.net;

import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.api.UrlConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述：网络请求入口。根地址每次调用时按开发模式开关取（服务器选择可在运行时修改），
 * 登录保存的 token 放在请求头 token 里
 */
public final class AppHttpUtils {

    /**
     * Root address that sApiService was built with. It is null until the first call, so the first
     * call always builds.
     */
    private static HttpUrl sBaseUrl;
    private static ApiService sApiService;

    private AppHttpUtils() {
    }

    /**
     * Synchronized so that two callers can't rebuild at the same time and leave sBaseUrl and
     * sApiService out of step.
     */
    public static synchronized ApiService getApiService() {
        HttpUrl url = HttpUrl.parse(UrlConstants.IS_DEVELOP_SWITCH ? UrlConstants.DEVELOP_URL : UrlConstants.BASE_URL);
        // HttpUrl.parse returns null for an address it can't parse, so a bad develop address falls
        // back to BASE_URL.
        if (url == null) url = HttpUrl.parse(UrlConstants.BASE_URL);
        // 接口路径都以 / 开头，只用到地址的协议、主机和端口
        url = url.resolve("/");
        // Example: flipping the switch from develop to base yields a new root here, so the next
        // caller gets a service for the new server. An unchanged root reuses the old service.
        if (!url.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = SPUtils.getInstance().getString("sp_key_user_token");
                        // A logged-out user with an empty token sends no token header at all.
                        // header() replaces an existing token header instead of adding a second
                        // one.
                        if (!token.isEmpty()) request.header("token", token);
                        return chain.proceed(request.build());
                    })
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = url;
        }
        return sApiService;
    }
}
