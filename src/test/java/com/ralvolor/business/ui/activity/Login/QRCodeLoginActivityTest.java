/*
 * Scans web-login QR codes from the stub back office and confirms or cancels them on the QR login
 * screen. The code's state is then read back from the back office. setUp signs in before each
 * test, so the confirm and cancel requests are sent for a logged-in user.
 */
package com.ralvolor.business.ui.activity.Login;

import android.content.Intent;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ralvolor.business.ui.activity.Login.LoginPawActivityTest.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QRCodeLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        TestEnv.signIn();
    }

    /** Scans a new web-login QR code (event LOGIN), taps the button; returns the code's state. */
    private static int scanAndTap(int button) throws Exception {
        // Each call asks the back office for a new code, so the confirm and cancel steps do not
        // share state.
        String identifier = TestEnv.backOffice("/stub/qr").getAsJsonObject().get("identifier").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeLoginActivity.class)
                .putExtra("identifier", identifier).putExtra("event", "LOGIN");
        QRCodeLoginActivity a = Robolectric.buildActivity(QRCodeLoginActivity.class, intent).setup().get();
        click(a.findViewById(button));
        // The screen finishes once the server has answered the tapped button.
        TestEnv.waitFor(a::isFinishing);
        return TestEnv.backOffice("/stub/qr/status", "identifier", identifier).getAsJsonObject().get("status").getAsInt();
    }

    @Test
    public void confirmLogsTheWebSessionInCancelCancelsIt() throws Exception {
        // A confirmed code reads back as state 1 and a cancelled one as state 2, each with its
        // toast.
        assertEquals(1, scanAndTap(R.id.tv_btn_confirm));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, scanAndTap(R.id.tv_btn_cancel));
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
    }
}
