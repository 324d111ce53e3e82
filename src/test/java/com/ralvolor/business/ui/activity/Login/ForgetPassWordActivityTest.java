/*
 * Drives the forgotten-password and changed-password screens through the SMS check to the
 * setting-password screen, and sets a new password there. Each flow is then confirmed by calling
 * the login API directly. verify performs the shared SMS part and hands back the setting-password
 * screen built from the intent it started. The error tests check the toasts and that the screen
 * stays open. The empty-code and mismatched-password checks toast at once, while the wrong code
 * needs the server's reply.
 */
package com.ralvolor.business.ui.activity.Login;

import android.content.Intent;

import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.net.AppHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.ralvolor.business.ui.activity.Login.LoginPawActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forgotten and changed password (ChangePAWActivity is the forgotten-password screen on the stored
 * mobile), each ending on the setting-password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassWordActivityTest {

    private static final String NEW_PASSWORD = "654321";

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /** Sends the SMS code to the mobile in the screen and verifies it; returns the setting-password screen it opens. */
    private static SettingPawActivity verify(ForgetPassWordActivity a, String mobile, int actionType) throws InterruptedException {
        // Tapping the code button sends the SMS request for the mobile already in editPhone.
        click(a.tvBtnCode);
        // The button turns disabled once the send goes through; waiting for that means the server
        // holds a code before it is read.
        TestEnv.waitFor(() -> !a.tvBtnCode.isEnabled());
        // Both screens send codes of the FORGET_PASSWORD type, including the changed-password
        // screen.
        String code = TestEnv.server().smsCode(mobile, "FORGET_PASSWORD");
        a.editCode.setText(code);
        click(a.findViewById(R.id.tv_btn_next));
        // The verifying screen finishes only when the server accepts the code.
        TestEnv.waitFor(a::isFinishing);
        Intent next = TestEnv.nextStarted(SettingPawActivity.class);
        assertEquals(actionType, next.getIntExtra("actionType", 0));
        assertEquals(mobile, next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("code"));
        // The screen is built from the intent that was actually started, so it gets the extras
        // checked above.
        return Robolectric.buildActivity(SettingPawActivity.class, next).setup().get();
    }

    /** The setting-password screen started with the extras the verifying screen hands on. */
    private static SettingPawActivity settingPaw(int actionType, String mobile, String code) {
        // Builds the screen without an SMS check, for tests that fail before any request is sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPawActivity.class)
                .putExtra("actionType", actionType).putExtra("phone", mobile).putExtra("code", code);
        return Robolectric.buildActivity(SettingPawActivity.class, intent).setup().get();
    }

    private static void setPassword(SettingPawActivity s, String password, String again) {
        s.editPassword.setText(password);
        s.editPasswordAgain.setText(again);
        click(s.findViewById(R.id.tv_btn_confirm));
    }

    /**
     * Calls the login endpoint directly, without a screen, and reports whether the response is OK.
     */
    private static boolean logsIn(String mobile, String password) {
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("password", password);
        return AppHttpUtils.getApiService().loginPaw(form).blockingFirst().isOk();
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCheck() throws Exception {
        String mobile = TestEnv.newMobile();
        TestEnv.register(mobile);
        // 忘记密码 on the login screen
        click(Robolectric.buildActivity(LoginPawActivity.class).setup().get().findViewById(R.id.tv_forget_paw));
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class, TestEnv.nextStarted(ForgetPassWordActivity.class)).setup().get();
        a.editPhone.setText(mobile);
        SettingPawActivity s = verify(a, mobile, SettingPawActivity.ACTION_FORGET);
        setPassword(s, NEW_PASSWORD, NEW_PASSWORD);
        TestEnv.waitFor(s::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn(mobile, NEW_PASSWORD));
    }

    @Test
    public void changedPasswordLogsTheUserOut() throws Exception {
        // signIn returns the mobile of the signed-in account, which the changed-password screen is
        // expected to fill in.
        String mobile = TestEnv.signIn();
        ChangePAWActivity a = Robolectric.buildActivity(ChangePAWActivity.class).setup().get();
        assertEquals(mobile, a.editPhone.getText().toString());
        SettingPawActivity s = verify(a, mobile, SettingPawActivity.ACTION_CHANGE);
        setPassword(s, NEW_PASSWORD, NEW_PASSWORD);
        TestEnv.waitFor(s::isFinishing);
        // The new password sends the user back to the login screen and clears the stored token.
        TestEnv.nextStarted(LoginPawActivity.class);
        assertEquals("", SPUtils.getInstance().getString("sp_key_user_token"));
        assertTrue(logsIn(mobile, NEW_PASSWORD));
        // The old password no longer works.
        assertFalse(logsIn(mobile, TestEnv.PASSWORD));
    }

    @Test
    public void emptyOrWrongSmsCodeToastsAndStays() throws Exception {
        String mobile = TestEnv.newMobile();
        TestEnv.register(mobile);
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        a.editPhone.setText(mobile);
        // With no code entered, the check toasts at once, so no wait is needed.
        click(a.findViewById(R.id.tv_btn_next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        a.editCode.setText("12345");
        click(a.findViewById(R.id.tv_btn_next));
        // A wrong code is rejected by the server, so the test waits for its message.
        TestEnv.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void settingPasswordsThatDifferToastsAndStays() throws Exception {
        String mobile = TestEnv.newMobile();
        TestEnv.register(mobile);
        // The code 000000 is never sent, because the mismatch stops the flow first.
        SettingPawActivity s = settingPaw(SettingPawActivity.ACTION_FORGET, mobile, "000000");
        setPassword(s, NEW_PASSWORD, "654322");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        // The password stays unchanged.
        assertTrue(logsIn(mobile, TestEnv.PASSWORD));
    }
}
