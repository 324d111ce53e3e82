package com.ralvolor.business.ui.activity;

import com.library.basemodule.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchClearsPreferencesAndMarksLaunched() {
        SPUtils.getInstance().put("sp_key_develop_type", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(-1, SPUtils.getInstance().getInt("sp_key_develop_type"));
        assertFalse(SPUtils.getInstance().getBoolean("sp_key_is_first", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchKeepsPreferences() {
        SPUtils.getInstance().put("sp_key_is_first", false);
        SPUtils.getInstance().put("sp_key_develop_type", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(3, SPUtils.getInstance().getInt("sp_key_develop_type"));
        assertTrue(splash.isFinishing());
    }
}
