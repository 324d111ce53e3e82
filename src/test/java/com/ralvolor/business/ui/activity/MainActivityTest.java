/*
 * Tests for MainActivity: the WebView loads the H5 home page, the update dialog appears only when
 * the stub server's version is newer than the installed one, and back presses first walk the web
 * history and then need a second press within two seconds to exit. start() builds the activity and
 * waits until OkHttp has no running or queued calls. It then idles the main looper, so the update
 * check's answer has already been shown or dropped before any assertion.
 */
package com.ralvolor.business.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.jsbridge.X5WebView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        // as ServerSelectDialog's custom choice sets it
        UrlConstants.H5_URL_HOME = UrlConstants.DEVELOP_URL + "/h5/index.html";
    }

    private static WebView web(MainActivity main) {
        // X5WebView wraps its view. Casting getView() to WebView lets Robolectric's shadow report
        // loaded URLs and history.
        return (WebView) ((X5WebView) main.findViewById(R.id.web_view)).getView();
    }

    /** Starts Main and waits until its update check has been answered. */
    private static MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Counts queued calls as well as running ones: a call still waiting in the queue would
        // otherwise let the wait end before the update check has even started.
        TestEnv.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Runs the callbacks the response posted to the main thread, so the dialog exists before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void loadsDevelopHomeAndOffersNewerVersion() throws Exception {
        MainActivity main = start();
        assertEquals(UrlConstants.H5_URL_HOME, shadowOf(web(main)).getLastLoadedUrl());
        // the stub server's version 2 against the manifest's 1
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The prompt names the newer version, 1.1.0.
        assertTrue(message.getText().toString().contains("1.1.0"));
    }

    @Test
    public void noUpdateDialogWhenInstalledIsCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Raises the installed version code to 2 before the activity starts, matching the stub
        // server's version, so no update is offered.
        installed.versionCode = 2;
        start();
        // An AlertDialog here could only be the update prompt. The loop also passes when no dialog
        // was shown at all.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown instanceof AlertDialog);
    }

    @Test
    public void backWalksHistoryThenNeedsSecondPressWithinTwoSeconds() throws Exception {
        MainActivity main = start();
        // Two history entries make the WebView able to go back. The first press must therefore
        // call goBack once and keep the activity open.
        shadowOf(web(main)).pushEntryToHistory("http://h5/a");
        shadowOf(web(main)).pushEntryToHistory("http://h5/b");
        main.onBackPressed();
        assertEquals(1, shadowOf(web(main)).getGoBackInvocations());
        assertFalse(main.isFinishing());

        // With the history walked back, the press only warns and starts the two-second exit
        // window.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A 2100 ms pause outlasts the window, so the next press counts as a first press again.
        // Only the press right after it, inside the new window, finishes.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
