/*
 * Opens the guide screen on a first launch and checks that only its last page shows the start
 * button. It then checks that tapping the button records the launch, opens MainActivity and
 * finishes the guide.
 */
package com.ralvolor.business.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;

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
public class GuideActivityTest {

    @Test
    public void startOnLastPageMarksLaunchedOpensHomeAndFinishes() throws Exception {
        TestEnv.setUp();
        // Sets the first-launch flag so the guide starts as on a first run.
        SPUtils.getInstance().put("sp_key_is_first", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        // Each pager child is one page; only index 3, the last of the four, shows the start
        // button.
        for (int i = 0; i < 4; i++) {
            View start = pager.getChildAt(i).findViewById(R.id.btn_start);
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, start.getVisibility());
        }
        pager.getChildAt(3).findViewById(R.id.btn_start).performClick();
        // The default passed is true, so reading false proves the click wrote the flag.
        assertFalse(SPUtils.getInstance().getBoolean("sp_key_is_first", true));
        assertTrue(guide.isFinishing());
        // The next activity started from the application must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
