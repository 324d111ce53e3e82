/*
 * Tests the certification type chooser and the success screen. Each chooser option starts its
 * registration form with no extras, and the chooser stays open. On the success screen, the home
 * button starts MainActivity with clear-top and single-top flags, finishes the screen, and posts
 * an EventEntity with code 22. The test catches that event by subscribing itself on the default
 * EventBus.
 */
package com.ralvolor.business.ui.activity.certification;

import android.content.Intent;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ralvolor.business.ui.activity.certification.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AptitudesAndSuccessTest {

    /**
     * Holds the codes of the EventEntity posts on() receives, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    @Subscribe
    public void on(EventEntity e) {
        events.add(e.getCode());
    }

    @Test
    public void typeChoiceOffersTheOrganisationAndTheDoctorForm() throws Exception {
        AptitudesServerActivity a = Robolectric.buildActivity(AptitudesServerActivity.class).setup().get();
        click(a, R.id.tv_organization);
        // Forms.started clears the recorded starts, so the doctor check that follows sees only the
        // start made by its own tap.
        assertTrue(Forms.started(OrganizationRegisterActivity.class).getExtras().isEmpty());
        click(a, R.id.tv_doctor);
        assertTrue(Forms.started(DoctorRegisterActivity.class).getExtras().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void successGoesHomeAndRefreshesThePage() throws Exception {
        // Registered before the screen exists, so the post made on the home tap is caught.
        EventBus.getDefault().register(this);
        CertificationSuccessActivity a = Robolectric.buildActivity(CertificationSuccessActivity.class).setup().get();
        click(a, R.id.tv_btn_home);
        Intent home = Forms.started(MainActivity.class);
        // The flags are compared exactly, so any extra flag on the home intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(a.isFinishing());
        // The first event received must carry code 22.
        assertEquals(22, (int) events.get(0));
    }
}
