package com.ralvolor.business;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.basemodule.util.RSAUtils;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.base.App;
import com.ralvolor.business.net.AppHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Shared test support: the stand-in backend, the app pointed at it, and the static singletons
 * that would leak from one Robolectric test into the next reset.
 */
public final class TestEnv {

    public static final String PASSWORD = "123456";
    private static StubServer server;
    private static int mobiles;

    private TestEnv() {
    }

    /** Call in @Before: starts the stub server (once), points the app's develop setting at it, resets ARouter and EventBus. */
    public static synchronized StubServer setUp() throws Exception {
        if (server == null) server = StubServer.start(0);
        String url = "http://127.0.0.1:" + server.port();
        SPUtils.getInstance().put("sp_key_is_develop", true);
        SPUtils.getInstance().put("sp_key_develop_api", url);
        UrlConstants.IS_DEVELOP_SWITCH = true;
        UrlConstants.DEVELOP_URL = url;
        // ARouter.init runs once per class loader and keeps the first test's Application: init again with this one
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        ARouter.init(RuntimeEnvironment.getApplication());
        // App builds the upload configuration at start from the develop setting: build it again as a new start would
        Method initQiNiu = App.class.getDeclaredMethod("initQiNiu");
        initQiNiu.setAccessible(true);
        initQiNiu.invoke(RuntimeEnvironment.getApplication());
        // ButterKnife drops a click until the main looper re-enables clicks: start each test enabled
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // a fresh default EventBus, so earlier tests' subscribers get no events
        setStatic(EventBus.class, "defaultInstance", null);
        return server;
    }

    /** The running stub server. */
    public static StubServer server() {
        return server;
    }

    /** Idles the main looper until the condition holds (network callbacks come from Rx io threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            Thread.sleep(10);
        }
    }

    /** The latest screen the app started and no check has read yet (ARouter's navigations included), or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The latest screen started, which must be the given one; returns its intent. */
    public static Intent nextStarted(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("not " + screen.getSimpleName() + ": " + intent);
        return intent;
    }

    /** A mobile number not used before in this JVM. */
    public static synchronized String newMobile() {
        return String.format("139%08d", ++mobiles);
    }

    /** Registers the mobile with PASSWORD through the server's API (the SMS code read from the server); returns the token. */
    public static String register(String mobile) throws Exception {
        ApiService api = AppHttpUtils.getApiService();
        String id = UUID.randomUUID().toString().replace("-", "");
        String key = api.rsaKey(id).blockingFirst().getData();
        api.sendSMS(id, RSAUtils.encrypt("{\"mobile\":\"" + mobile + "\",\"type\":\"REGISTER\"}", key)).blockingFirst();
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("code", server.smsCode(mobile, "REGISTER"));
        form.put("password", PASSWORD);
        return api.userRegister(form).blockingFirst().getData().getToken();
    }

    /** Registers a new user and stores its token and mobile as login does; returns the mobile. */
    public static String signIn() throws Exception {
        String mobile = newMobile();
        SPUtils.getInstance().put("sp_key_user_token", register(mobile));
        SPUtils.getInstance().put("sp_key_user_phone", mobile);
        return mobile;
    }

    /** Signs in a new user whose certification of the type (2 organisation, 3 doctor) the back office passed; returns the mobile. */
    public static String signInCertified(int type) throws Exception {
        String mobile = signIn();
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", String.valueOf(type));
        form.put("name", (type == 2 ? "机构" : "医生") + mobile);
        form.put("licence", "http://static.example/licence.png");
        form.put("licenceValidDate", "2099-12-31 00:00:00");
        AppHttpUtils.getApiService().userAuth(form).blockingFirst();
        backOffice("/stub/review", "mobile", mobile, "reviewFlag", "3");
        return mobile;
    }

    /** A back-office call of the stub server with name/value pairs; returns its envelope's data. */
    public static JsonElement backOffice(String path, String... params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (Reader in = new InputStreamReader(new URL(UrlConstants.DEVELOP_URL + path + query).openStream(), "UTF-8")) {
            JsonObject envelope = JsonParser.parseReader(in).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 200) throw new AssertionError(envelope.get("msg").getAsString());
            return envelope.get("data");
        }
    }

    /** A click, then the main looper runs what it posted (ButterKnife re-enables clicks that way). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Answers the system gallery or camera the activity started for a result (PictureSelector) with
     * the given number of 80x60 PNG images written to the cache.
     */
    public static void answerPicker(Activity activity, String action, int images) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (!action.equals(started.intent.getAction())) throw new AssertionError("started " + started.intent);
        Intent data = new Intent();
        for (int i = 0; i < images; i++) {
            Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3F7FBF + i);
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                data.putExtra("data", bitmap);
                continue;
            }
            File file = new File(activity.getCacheDir(), "pick_" + System.nanoTime() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.fromFile(file);
            if (i == 0) data.setData(uri);
            if (images > 1) {
                if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", uri));
                else data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Width and height of the image the stub server stores for an uploaded URL (its key after the last '/'). */
    public static int[] uploadedSize(String url) throws Exception {
        String key = url.substring(url.lastIndexOf('/') + 1);
        try (InputStream in = new URL(UrlConstants.DEVELOP_URL + "/file/" + key).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return new int[]{bitmap.getWidth(), bitmap.getHeight()};
        }
    }

    /** Adds a withdrawal account of the signed-in user through the API, after its ADD_CASH_ACCOUNT SMS check; type 1 takes bank fields. */
    public static void addCashAccount(String mobile, int type, String account) throws Exception {
        ApiService api = AppHttpUtils.getApiService();
        String id = UUID.randomUUID().toString().replace("-", "");
        String key = api.rsaKey(id).blockingFirst().getData();
        api.sendSMS(id, RSAUtils.encrypt("{\"mobile\":\"" + mobile + "\",\"type\":\"ADD_CASH_ACCOUNT\"}", key)).blockingFirst();
        api.withDrawAccountMsg(server.smsCode(mobile, "ADD_CASH_ACCOUNT")).blockingFirst();
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", type);
        form.put("account", account);
        form.put("accountName", "张三");
        form.put("accountBank", "中国银行");
        form.put("accountBankBranch", "北京分行");
        if (!api.withDrawAccountSave(form).blockingFirst().isOk()) throw new AssertionError("account not saved");
    }

    /** An order of the organisation placed through the back office and consumed through the API: its money is settled. */
    public static void settledOrder(String mobile, String money) throws Exception {
        JsonObject o = backOffice("/stub/order", "mobile", mobile, "title", "订单" + money, "money", money).getAsJsonObject();
        AppHttpUtils.getApiService().consumeOrder(String.valueOf(o.get("id").getAsInt()), o.get("consumeCode").getAsString()).blockingFirst();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
