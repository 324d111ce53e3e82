package com.ralvolor.business;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ralvolor.business.ui.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start (README): with the develop setting on the stub server (started in-process), launches
 * the manifest's launcher activity as Android would, follows each screen it opens and prints the screen
 * left shown; on the guide it presses start as a user would; then launches again, as a later start does.
 * Not a test of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        System.out.println("Stub server: http://127.0.0.1:" + TestEnv.setUp().port());
        Activity shown = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("First launch shows: " + shown.getClass().getName());
        if (shown instanceof GuideActivity) {
            ViewPager pager = shown.findViewById(R.id.vp_guide);
            pager.getChildAt(pager.getAdapter().getCount() - 1).findViewById(R.id.btn_start).performClick();
            System.out.println("Its start button shows: " + follow(shadowOf(app).getNextStartedActivity()).getClass().getName());
        }
        shown = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("A later launch shows: " + shown.getClass().getName());
    }

    /** Starts the screen of the intent and each screen it opens in turn; returns the last one still shown. */
    private Activity follow(Intent intent) throws Exception {
        Activity shown = null;
        // an intent without a component (the system's permission request, a browser) is not a screen of the app
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            if (!activity.isFinishing()) shown = activity;
            intent = shadowOf(app).getNextStartedActivity();
        }
        return shown;
    }
}
