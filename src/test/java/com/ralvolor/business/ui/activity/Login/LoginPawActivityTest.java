/*
 * Exercises the password login screen end to end against the stub server. It covers the login
 * itself, the EventBus event it posts, the stored token, the greenDAO history of mobiles and its
 * delete button. It also covers the input errors and the long-press dialog that switches to
 * another server. click, shared with the other login tests, runs queued main-thread work after
 * each tap. Events records the codes of the EventEntity events posted while it is registered.
 * history reads the login history table directly.
 */
package com.ralvolor.business.ui.activity.Login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.base.App;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.database.LoginUserEntity;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.ui.activity.MainActivity;
import com.ralvolor.business.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginPawActivityTest {

    /** EventBus codes posted while registered. */
    public static class Events {
        /**
         * Filled on each EventEntity received, in posting order.
         */
        final List<Integer> codes = new ArrayList<>();

        static Events register() {
            Events e = new Events();
            // Registers with the default bus, the same bus the app's screens post to.
            EventBus.getDefault().register(e);
            return e;
        }

        @Subscribe
        public void on(EventEntity event) {
            codes.add(event.getCode());
        }
    }

    /**
     * performClick alone can leave UI work queued on the main looper; idling it runs that work
     * before the test asserts.
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static LoginPawActivity login(String mobile, String password) {
        LoginPawActivity a = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        a.editPhone.setText(mobile);
        a.editPassword.setText(password);
        click(a.findViewById(R.id.tv_btn_login));
        return a;
    }

    /**
     * Loads every row of the login history table through the application's DaoSession.
     */
    private static List<LoginUserEntity> history() {
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession().getLoginUserEntityDao().loadAll();
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    @Test
    public void loginSavesTheUserAndTheHistoryKeepsItsMobileOnce() throws Exception {
        String mobile = TestEnv.newMobile();
        TestEnv.register(mobile);
        Events events = Events.register();
        LoginPawActivity a = login(mobile, TestEnv.PASSWORD);
        TestEnv.waitFor(a::isFinishing);
        assertFalse(SPUtils.getInstance().getString("sp_key_user_token").isEmpty());
        // The login posts exactly one event, with code 1.
        assertEquals(Collections.singletonList(1), events.codes);

        // logged out: the history lists the mobile; a tap fills it in and the login works again
        CommonUtils.removeUserInfo();
        LoginPawActivity b = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        // The phone field is cleared, so the number can come only from the history.
        b.editPhone.setText("");
        click(b.findViewById(R.id.tv_history));
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        // Tapping the history row copies its mobile into the phone field.
        click(b.recyclerView.getChildAt(0));
        assertEquals(mobile, b.editPhone.getText().toString());
        b.editPassword.setText(TestEnv.PASSWORD);
        click(b.findViewById(R.id.tv_btn_login));
        TestEnv.waitFor(b::isFinishing);
        // Logging in again with the same mobile leaves one row, so the history holds each mobile
        // once.
        assertEquals(1, history().size());

        // its delete removes the row
        LoginPawActivity c = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        click(c.findViewById(R.id.tv_history));
        // Each history row has its own delete button.
        click(c.recyclerView.getChildAt(0).findViewById(R.id.img_del));
        assertEquals(0, c.recyclerView.getAdapter().getItemCount());
        // The delete removes the row from the database as well as from the list.
        assertEquals(0, history().size());
    }

    @Test
    public void emptyFieldOrWrongPasswordToastsAndStays() throws Exception {
        String mobile = TestEnv.newMobile();
        TestEnv.register(mobile);
        LoginPawActivity a = login(mobile, "");
        // An empty password toasts before any request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        a.editPassword.setText("654321");
        click(a.findViewById(R.id.tv_btn_login));
        // A wrong password is rejected by the server; its message is toasted and the screen stays
        // open.
        TestEnv.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A failed login stores no token.
        assertEquals("", SPUtils.getInstance().getString("sp_key_user_token"));
    }

    @Test
    public void logoLongPressSwitchesTheNextCallToACustomServer() throws Exception {
        StubServer other = StubServer.start(0);
        // Saved here and restored in finally, so tests that run later see the original value.
        String pushTag = ConfigConstants.PUSH_TAG;
        try {
            String mobile = TestEnv.newMobile();
            TestEnv.register(mobile);
            LoginPawActivity a = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
            a.findViewById(R.id.img_logo).performLongClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // rb_edit selects the custom server address typed into edit_net.
            dialog.findViewById(R.id.rb_edit).performClick();
            ((EditText) dialog.findViewById(R.id.edit_net)).setText("http://127.0.0.1:" + other.port());
            dialog.findViewById(R.id.btn_confirm).performClick();
            assertFalse(dialog.isShowing());
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
            // Confirming restarts MainActivity in a new, cleared task; the mask compares only
            // these two flags.
            assertEquals(flags, TestEnv.nextStarted(MainActivity.class).getFlags() & flags);

            // the other server doesn't know the mobile registered on the first one
            a.editPhone.setText(mobile);
            a.editPassword.setText(TestEnv.PASSWORD);
            click(a.findViewById(R.id.tv_btn_login));
            // The login goes to the second server, which answers that the mobile is not
            // registered.
            TestEnv.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(a.isFinishing());
        } finally {
            other.stop();
            ConfigConstants.PUSH_TAG = pushTag;
        }
    }
}
