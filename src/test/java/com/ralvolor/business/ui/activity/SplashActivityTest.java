/*
 * Tests SplashActivity's branch on the "sp_key_is_first" preference. On a first launch it opens
 * GuideActivity, wipes the stored preferences and records that the app has launched. On later
 * launches it opens MainActivity and leaves the preferences alone. Both paths finish the splash
 * screen.
 */
package com.ralvolor.business.ui.activity;

import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.TestEnv;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    private static String nextScreen() {
        // Reads the most recent start recorded by the application's shadow. If nothing was
        // started, getComponent is called on null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchClearsPreferencesAndMarksLaunched() {
        // Seeds a value so the test can see whether the first launch wipes it.
        SPUtils.getInstance().put("sp_key_develop_type", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), nextScreen());
        // Reading -1 instead of 3 shows that the stored value was removed.
        assertEquals(-1, SPUtils.getInstance().getInt("sp_key_develop_type"));
        // The default of true makes a missing key fail too. Only an explicitly stored false
        // passes.
        assertFalse(SPUtils.getInstance().getBoolean("sp_key_is_first", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchKeepsPreferences() {
        // Storing false makes this an earlier-launched install.
        SPUtils.getInstance().put("sp_key_is_first", false);
        SPUtils.getInstance().put("sp_key_develop_type", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(3, SPUtils.getInstance().getInt("sp_key_develop_type"));
        assertTrue(splash.isFinishing());
    }
}
