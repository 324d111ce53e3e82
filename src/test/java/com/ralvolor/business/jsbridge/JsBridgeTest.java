/*
 * Drives the page bridge of X5WebViewActivity from outside. Each test builds the activity on a
 * fixed page URL, then hands JSON prompt messages (apiName, param, callbacks) to the web view's
 * chrome client as a page's prompt() would. Effects are read back as started screens, stored
 * preferences, toasts, and the last JavaScript evaluated on the platform WebView. TestEnv.setUp
 * runs first so the stub server, ARouter and EventBus start fresh; several tests then register
 * users, place orders or upload images through that server. Scan tests grant the camera, open
 * QrScanActivity, fire its surface callbacks and feed it synthetic NV21 frames holding QR codes.
 */
package com.ralvolor.business.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.ui.activity.Login.ChangePAWActivity;
import com.ralvolor.business.ui.activity.Login.LoginPawActivity;
import com.ralvolor.business.ui.activity.Login.QRCodeLoginActivity;
import com.ralvolor.business.ui.activity.certification.AptitudesServerActivity;
import com.ralvolor.business.ui.activity.certification.StatusDoctorRegisterActivity;
import com.ralvolor.business.ui.activity.certification.StatusOrganizationRegisterActivity;
import com.ralvolor.business.ui.activity.doctor.MyDoctorActivity;
import com.ralvolor.business.ui.activity.me.DoctorDataActivity;
import com.ralvolor.business.ui.activity.me.OrganizationDataActivity;
import com.ralvolor.business.ui.activity.order.ImportCodeConsumeActivity;
import com.ralvolor.business.ui.activity.order.QRCodeConsumeActivity;
import com.ralvolor.business.ui.activity.order.VerifySuccessActivity;
import com.ralvolor.business.ui.activity.web.X5WebViewActivity;
import com.ralvolor.business.ui.activity.withdraw.WithdrawHomeActivity;
import com.ralvolor.zxing.QrScanActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's prompt() calls, handed to the web view's chrome client as the engine does. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Rebuilt for every test by setUp; picker results and uploads are routed to it.
     */
    private X5WebViewActivity activity;
    /**
     * Wraps the platform WebView that getView() returns; that view's shadow records the JavaScript
     * that was evaluated.
     */
    private X5WebView webView;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the develop URL and a fresh default EventBus are
        // already in place when the activity starts.
        TestEnv.setUp();
        // The url extra is the page the activity loads; prompt passes the same address as the
        // prompt's origin.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class).putExtra("url", "http://h5.test/page");
        activity = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.web_view);
    }

    /** Sends the page's prompt message; returns the prompt's answer (null if unanswered). */
    private String prompt(String apiName, String param, String callbacks) {
        // fastjson leaves out null values by default, so a null param or callbacks means the key
        // is absent from the message rather than set to null.
        String message = new JSONObject().fluentPut("apiName", apiName).fluentPut("param", param).fluentPut("callbacks", callbacks).toJSONString();
        // A one-element array lets the anonymous result write the answer; it stays null if the
        // client never confirms.
        String[] answer = {null};
        webView.getWebChromeClient().onJsPrompt(webView, "http://h5.test/page", message, "", new JsPromptResult() {
            public void confirm(String result) { answer[0] = result; }
            // A confirm without a value also counts as answered: an empty string, not null.
            public void confirm() { answer[0] = ""; }
            public void cancel() { }
        });
        // Only a confirm made during onJsPrompt is seen here; an answer given later on another
        // thread would read as null.
        return answer[0];
    }

    private String lastJs() {
        // Stays null until any script has been evaluated, which is why the waits wrap it in
        // String.valueOf.
        return shadowOf((WebView) webView.getView()).getLastEvaluatedJavascript();
    }

    @Test
    public void promptReachesOnlyTheInjectedObjectsOwnMethods() {
        // A stored token shows whether any of the calls below logged the user out.
        SPUtils.getInstance().put("sp_key_user_token", "token");
        // unknown method, a method the object only inherits, unknown namespace: answered, nothing runs
        for (String api : new String[]{"view.logout", "view.hashCode", "user.loginOut"}) assertEquals("", prompt(api, "{}", null));
        // The token survives, so none of the three names reached loginOut.
        assertEquals("token", SPUtils.getInstance().getString("sp_key_user_token"));

        assertEquals("", prompt("view.loginOut", "{}", null));
        // loginOut clears the token to empty, then asks the page to refresh.
        assertEquals("", SPUtils.getInstance().getString("sp_key_user_token"));
        assertEquals("javascript:refreshPage()", lastJs());
        // Type 1 matches neither certified screen (2 and 3) and ends in the not-applied toast
        // instead.
        prompt("view.myAuth", "{\"type\":1}", null);
        assertEquals("未申请认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callWithoutParamRunsAndInsecureScriptsStayOut() {
        // The message carries no param key at all, yet the call still runs and is answered.
        assertEquals("", prompt("view.login", null, null));
        // Throws unless the latest started screen is the login screen.
        TestEnv.nextStarted(LoginPawActivity.class);
        // a secure page still shows the http images it is handed, but loads no http script that could call the bridge
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, ((WebView) webView.getView()).getSettings().getMixedContentMode());
    }

    @Test
    public void appEventsReachThePage() {
        SPUtils.getInstance().put("sp_key_user_info", "{\"mobile\":\"13900000001\"}");
        // Code 1 pushes the stored user info to the page. Code 19 opens the order list, and code
        // 20 with "7" opens order 7.
        EventBus.getDefault().post(new EventEntity(1));
        assertTrue(lastJs(), lastJs().startsWith("javascript:sync_user_info_for_app({") && lastJs().contains("13900000001"));
        EventBus.getDefault().post(new EventEntity(19));
        assertEquals("javascript:gotoPage('orderManage');", lastJs());
        EventBus.getDefault().post(new EventEntity(20, "7"));
        assertEquals("javascript:gotoPage('orderDetail',{\"id\":\"7\"});", lastJs());
    }

    @Test
    public void eachViewCallOpensItsScreen() {
        // Each row gives the api name, its param JSON and the screen it must open; myAuth and
        // meansSetting choose their screen by type, 2 for organisation and 3 for doctor.
        Object[][] calls = {{"view.login", "{}", LoginPawActivity.class}, {"view.auth", "{}", AptitudesServerActivity.class},
                {"view.myAuth", "{\"type\":2}", StatusOrganizationRegisterActivity.class}, {"view.myAuth", "{\"type\":3}", StatusDoctorRegisterActivity.class},
                {"view.myDoctor", "{}", MyDoctorActivity.class}, {"view.inputConsumptionCode", "{\"id\":\"5\"}", ImportCodeConsumeActivity.class},
                {"view.meansSetting", "{\"type\":2}", OrganizationDataActivity.class}, {"view.meansSetting", "{\"type\":3}", DoctorDataActivity.class},
                {"view.withdraw", "{}", WithdrawHomeActivity.class}, {"view.modifyPass", "{}", ChangePAWActivity.class}};
        // Intents are kept in call order, so index 3 is the doctor status screen and index 5 the
        // consume-code screen.
        List<Intent> opened = new ArrayList<>();
        for (Object[] call : calls) {
            prompt((String) call[0], (String) call[1], null);
            // nextStarted takes the latest started intent off the queue, so each call is matched
            // against its own screen only.
            opened.add(TestEnv.nextStarted((Class<? extends Activity>) call[2]));
        }
        // The default of -1 would show a missing extra; the page's doctor status screen must get
        // enterType 0.
        assertEquals(0, opened.get(3).getIntExtra("enterType", -1));
        // The id from the param JSON is passed on as a string extra.
        assertEquals("5", opened.get(5).getStringExtra("id"));
    }

    @Test
    public void loginFromThePageSendsItTheUser() throws Exception {
        String mobile = TestEnv.newMobile();
        // The user exists on the server, but no token is stored, so the page's login is the only
        // sign-in.
        TestEnv.register(mobile);
        prompt("view.login", "{}", null);
        // The login screen is built from the intent the bridge started, as the system would do.
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class, TestEnv.nextStarted(LoginPawActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(TestEnv.PASSWORD);
        // click also idles the main looper, so ButterKnife re-enables clicks for later taps.
        TestEnv.click(login.findViewById(R.id.tv_btn_login));
        // Login answers on Rx io threads; waiting for the screen to finish itself marks success.
        TestEnv.waitFor(login::isFinishing);
        // After login the page must receive sync_user_info_for_app with the user's data, including
        // the mobile.
        assertTrue(lastJs(), lastJs().startsWith("javascript:sync_user_info_for_app({") && lastJs().contains(mobile));
    }

    /** The page asks for images and the user picks two. */
    private void uploadTwoImages() throws Exception {
        // maxNum caps the pick at two; onImages names the page function that will receive the
        // URLs.
        prompt("event.uploadImage", "{\"maxNum\":2}", "onImages");
        // peek leaves the request queued so answerPicker can still take it; it must use request
        // code 17.
        assertEquals(17, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        // Two 80x60 PNGs come back through both data and ClipData, as for a multiple pick.
        TestEnv.answerPicker(activity, Intent.ACTION_GET_CONTENT, 2);
    }

    @Test
    public void uploadAnswersThePageCallbackWithTheUploadedUrls() throws Exception {
        uploadTwoImages();
        // Uploads finish off the main thread, so the main looper is idled until the callback
        // script appears.
        TestEnv.waitFor(() -> String.valueOf(lastJs()).startsWith("javascript:onImages("));
        // The regex strips javascript:onImages( and the closing parenthesis, leaving the JSON
        // array of URLs.
        List<String> urls = JSON.parseArray(lastJs().replaceAll("^javascript:onImages\\((.*)\\)$", "$1"), String.class);
        assertEquals(2, urls.size());
        for (String url : urls) {
            assertTrue(url, url.startsWith("http://static.example/"));
            // Each stored file decodes at 80x60, the size that was picked.
            assertArrayEquals(new int[]{80, 60}, TestEnv.uploadedSize(url));
        }
        // After success the progress dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedUploadClosesTheProgressAndTellsTheUser() throws Exception {
        // Set after setUp and before the upload, so only this upload goes to a local port where
        // the connection is expected to fail.
        UrlConstants.DEVELOP_URL = "http://127.0.0.1:1";
        uploadTwoImages();
        // The newest dialog right after the pick is the upload progress.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !progress.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.upload_file_error), ShadowToast.getTextOfLatestToast());
        // On failure no callback reaches the page.
        assertFalse(String.valueOf(lastJs()).contains("onImages"));
    }

    /** The page asks for a scan; the scan screen opens and the window shows its preview: returns its camera. */
    private Camera scan(QrScanActivity[] scanner, String apiName, String param) throws Exception {
        prompt(apiName, param, null);
        // The bridge must have started the scanner itself.
        Intent scan = TestEnv.nextStarted(QrScanActivity.class);
        scanner[0] = Robolectric.buildActivity(QrScanActivity.class, scan).setup().get();
        // Robolectric's SurfaceView has a fake holder that never creates a surface on its own.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner[0].findViewById(R.id.surface_preview)).getFakeSurfaceHolder();
        // Calling surfaceCreated on a copy of the callback list plays the window creating the
        // preview, which is when the scanner opens its camera; the copy keeps the loop valid if a
        // callback changes the list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        Field field = QrScanActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The camera is read by reflection from the private field named camera.
        return (Camera) field.get(scanner[0]);
    }

    @Test
    public void scannedLoginQrReachesTheListener() throws Exception {
        // Without the camera grant the scanner would not open its camera.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrScanActivity[] scanner = new QrScanActivity[1];
        Camera camera = scan(scanner, "view.scanCode", "{}");
        // The default of true makes a missing extra fail; the general scan must pass scanIsUrl
        // false.
        assertFalse(scanner[0].getIntent().getBooleanExtra("scanIsUrl", true));
        // Frames must match the preview size the scanner configured.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame decodes to nothing, so the scanner keeps running.
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        assertFalse(scanner[0].isFinishing());
        // the LOGIN branch finishes the scanner before it opens the login confirmation
        String qr = TestEnv.backOffice("/stub/qr").getAsJsonObject().get("content").getAsString();
        shadowOf(camera).invokePreviewCallback(frame(qr, size.width, size.height));
        assertTrue(scanner[0].isFinishing());
        Intent confirm = TestEnv.nextStarted(QRCodeLoginActivity.class);
        // The QR's identifier and the LOGIN event are forwarded to the confirmation screen.
        assertEquals(JSON.parseObject(qr).getString("identifier"), confirm.getStringExtra("identifier"));
        assertEquals("LOGIN", confirm.getStringExtra("event"));
    }

    @Test
    public void scannedOrderQrOpensItsConsumeScreenWhoseSuccessLeadsThePageToTheOrder() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A certified organisation (type 2) is signed in, so its own order can be consumed.
        String org = TestEnv.signInCertified(2);
        // The same QR content is scanned twice below.
        String qr = TestEnv.backOffice("/stub/order", "mobile", org, "title", "洁牙", "money", "88.5").getAsJsonObject().get("content").getAsString();
        JSONObject order = JSON.parseObject(qr);
        Intent consume = null;
        // the page's scan of this order, and its general scan
        for (String[] call : new String[][]{{"view.scanOrder", "{\"id\":\"" + order.getString("id") + "\"}"}, {"view.scanCode", "{}"}}) {
            // A fresh scanner is used for each call.
            Camera camera = scan(new QrScanActivity[1], call[0], call[1]);
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadowOf(camera).invokePreviewCallback(frame(qr, size.width, size.height));
            consume = TestEnv.nextStarted(QRCodeConsumeActivity.class);
            assertEquals(order.getString("id"), consume.getStringExtra("id"));
            assertEquals(order.getString("consumeCode"), consume.getStringExtra("consumeCode"));
        }
        // Built from the second intent, the one from the general scan.
        QRCodeConsumeActivity c = Robolectric.buildActivity(QRCodeConsumeActivity.class, consume).setup().get();
        TestEnv.click(c.findViewById(R.id.tv_btn_consume));
        // Consuming goes over the network; the screen finishing marks success.
        TestEnv.waitFor(c::isFinishing);
        Intent success = TestEnv.nextStarted(VerifySuccessActivity.class);
        // Each button is tried on a fresh success screen; they must send the same scripts as
        // events 19 and 20.
        TestEnv.click(Robolectric.buildActivity(VerifySuccessActivity.class, success).setup().get().findViewById(R.id.tv_btn_order_list));
        assertEquals("javascript:gotoPage('orderManage');", lastJs());
        TestEnv.click(Robolectric.buildActivity(VerifySuccessActivity.class, success).setup().get().findViewById(R.id.tv_btn_order_detail));
        assertEquals("javascript:gotoPage('orderDetail',{\"id\":\"" + order.getString("id") + "\"});", lastJs());
    }

    @Test
    public void unreadableQrIsToldWithoutCrashing() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // plain text, and JSON without an event, to the general scan; plain text to the order's scan
        for (String[] call : new String[][]{{"view.scanCode", "{}", "hello"}, {"view.scanCode", "{}", "{\"id\":\"1\"}"}, {"view.scanOrder", "{\"id\":\"1\"}", "hello"}}) {
            // Reset so that a toast from an earlier row cannot meet the null expectation.
            ShadowToast.reset();
            QrScanActivity[] scanner = new QrScanActivity[1];
            Camera camera = scan(scanner, call[0], call[1]);
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadowOf(camera).invokePreviewCallback(frame(call[2], size.width, size.height));
            // Plain text gets the unreadable-code toast; JSON without an event gets no toast at
            // all.
            assertEquals(call[2].equals("hello") ? "无法识别二维码信息" : null, ShadowToast.getTextOfLatestToast());
            // Only the order scan finishes the scanner on an unreadable code; the general scan
            // stays open.
            assertEquals(call[0].equals("view.scanOrder"), scanner[0].isFinishing());
        }
    }

    /** A grey-scale preview frame (NV21) showing the QR code of text, or nothing when text is null. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 holds a full-size luma plane followed by interleaved chroma at a quarter of the
        // pixels each, so 640x480 needs 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // All bytes 255 make the luma plane white, the background of the code.
        Arrays.fill(frame, (byte) 255);
        if (text != null) {
            // The code is square, sized to the shorter side so it fits, and drawn from the
            // top-left corner.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(width, height), Math.min(width, height));
            for (int y = 0; y < qr.getHeight(); y++)
                for (int x = 0; x < qr.getWidth(); x++) if (qr.get(x, y)) frame[y * width + x] = 0;
        }
        // Only luma bytes are written: a dark module at (x, y) sets byte y*width+x to 0.
        return frame;
    }
}
