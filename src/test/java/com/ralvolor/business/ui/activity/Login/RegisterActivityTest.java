/*
 * Robolectric tests of the registration screen as the login screen opens it. setUp taps the
 * register link on LoginPawActivity, checks that it started RegisterActivity for a result with
 * request code 1, and builds RegisterActivity from that same intent. sendCode fills the phone
 * number, taps the code button and waits for the countdown that follows a sent code. The tests
 * then register with the code the stub server issued, or hit the empty-phone and wrong-code
 * toasts.
 */
package com.ralvolor.business.ui.activity.Login;

import android.app.Activity;

import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.ralvolor.business.ui.activity.Login.LoginPawActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Kept so a test can hand RegisterActivity's result back to this login screen and check that
     * it finishes.
     */
    private LoginPawActivity login;
    private ShadowActivity.IntentForResult opened;
    private RegisterActivity a;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        // 注册账号 on the login screen opens registration for a result
        login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        // Kept whole because receiveResult matches the result to the start by its intent, and so
        // to request code 1.
        opened = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        assertEquals(RegisterActivity.class.getName(), opened.intent.getComponent().getClassName());
        a = Robolectric.buildActivity(RegisterActivity.class, opened.intent).setup().get();
    }

    /** Asks for the SMS code; the button counts down once it is sent. */
    private void sendCode(String mobile) throws InterruptedException {
        a.editPhone.setText(mobile);
        click(a.tvBtnCode);
        // The code request is asynchronous, so the test polls. A disabled button means the
        // countdown began, which happens only after the code was sent.
        TestEnv.waitFor(() -> !a.tvBtnCode.isEnabled());
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndCloses() throws Exception {
        // From here on the test records events. Registration must post exactly one, with code 1.
        LoginPawActivityTest.Events events = LoginPawActivityTest.Events.register();
        String mobile = TestEnv.newMobile();
        sendCode(mobile);
        // Reads the code the stub server issued to this mobile for the "REGISTER" purpose, so the
        // submit carries a valid code.
        a.editCode.setText(TestEnv.server().smsCode(mobile, "REGISTER"));
        a.editPassword.setText(TestEnv.PASSWORD);
        click(a.findViewById(R.id.tv_btn_register));
        TestEnv.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // A successful registration stores the phone and a non-empty token, so the user is signed
        // in without a separate login.
        assertEquals(mobile, SPUtils.getInstance().getString("sp_key_user_phone"));
        assertFalse(SPUtils.getInstance().getString("sp_key_user_token").isEmpty());
        assertEquals(Collections.singletonList(1), events.codes);
        // Delivers the result as the framework would. The login screen must finish on RESULT_OK.
        shadowOf(login).receiveResult(opened.intent, shadowOf(a).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongSmsCodeToastsAndStays() throws Exception {
        String mobile = TestEnv.newMobile();
        // With the phone field still empty, the tap only toasts. No code exists on the server for
        // this mobile, so no request was sent.
        click(a.tvBtnCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(TestEnv.server().smsCode(mobile, "REGISTER"));

        sendCode(mobile);
        // A made-up code that the server did not issue.
        a.editCode.setText("12345");
        a.editPassword.setText(TestEnv.PASSWORD);
        click(a.findViewById(R.id.tv_btn_register));
        // Verification answers asynchronously, so the test waits for the expired-or-wrong-code
        // toast instead of checking right after the click.
        TestEnv.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The token stays empty, so a rejected code signs no one in.
        assertEquals("", SPUtils.getInstance().getString("sp_key_user_token"));
    }
}
