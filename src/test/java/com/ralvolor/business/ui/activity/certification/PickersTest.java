/*
 * Tests the place picker and the organisation search as the registration forms use them.
 * Forms.openPlacePicker grants location and simulates a GPS fix before building
 * ChooseSiteActivity. The tests then check the nearby list, keyword search in the current and a
 * picked city, back leaving search mode, and the PoiItem handed back on a tap. Another test checks
 * a keyword answer that arrives after a map drag. One checks that a destroyed picker is not
 * updated by a later location fix. The last checks that the organisation search needs a chosen
 * row, that cancel returns no result, and how the doctor form handles both kinds of answer.
 */
package com.ralvolor.business.ui.activity.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.util.LocationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.ralvolor.business.ui.activity.certification.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The place picker (nearby, keyword and city search) and the organisation search, as the doctor form uses them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /**
     * Reads a text view from the i-th laid-out row, so a row must already be on screen.
     */
    private static TextView row(RecyclerView list, int i, int id) {
        return list.getChildAt(i).findViewById(id);
    }

    @Test
    public void placesNearTheDeviceThenByKeywordInThePickedCity() throws Exception {
        ChooseSiteActivity a = Forms.openPlacePicker(22.5334, 113.9225);
        RecyclerView site = a.findViewById(R.id.recyclerView_site), search = a.findViewById(R.id.recyclerView_search);
        // Waits on the adapter's item count because the nearby search fills the list
        // asynchronously.
        TestEnv.waitFor(() -> site.getAdapter().getItemCount() == 3);
        assertEquals("深圳市", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("南山医院", row(site, 0, R.id.tv_site_name).getText().toString());
        // The first nearby row is drawn in a highlight colour.
        assertEquals(Color.parseColor("#5FAE84"), row(site, 0, R.id.tv_site_name).getCurrentTextColor());

        ((EditText) a.findViewById(R.id.tv_edit_search)).setText("国贸");
        click(a, R.id.tv_search);
        assertEquals(View.GONE, a.findViewById(R.id.titleBar).getVisibility());
        assertEquals(View.VISIBLE, search.getVisibility());
        // Searching "国贸" in the device's city gives no results. This shows the next search depends
        // on the city picked.
        assertEquals(0, search.getAdapter().getItemCount());

        click(a, R.id.tv_city);
        // The city picker is a DialogFragment whose view is a ListView. Position 1 selects the
        // second city.
        ListView cities = (ListView) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker")).getView();
        cities.performItemClick(null, 1, 0);
        // Runs the work the selection posted, so the city label has changed before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("北京", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        click(a, R.id.tv_search);
        // In 北京 the same keyword returns exactly one row.
        TestEnv.waitFor(() -> search.getChildCount() == 1);
        assertEquals("国贸大厦", row(search, 0, R.id.tv_site_name).getText().toString());

        // back leaves search mode; a tap on the nearby list gives its own place
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleBar).getVisibility());
        TestEnv.click(site.getChildAt(0));
        // The picker returns the chosen place under the "PoiItem" key, with its title and area
        // code.
        PoiItem place = shadowOf(a).getResultIntent().getParcelableExtra("PoiItem");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("南山医院", place.getTitle());
        assertEquals("440305", place.getAdCode());
    }

    @Test
    public void aKeywordAnsweredAfterAMapMoveFillsTheSearchList() throws Exception {
        ChooseSiteActivity a = Forms.openPlacePicker(22.5334, 113.9225);
        RecyclerView site = a.findViewById(R.id.recyclerView_site), search = a.findViewById(R.id.recyclerView_search);
        TestEnv.waitFor(() -> site.getAdapter().getItemCount() == 3);
        ((EditText) a.findViewById(R.id.tv_edit_search)).setText("深圳");
        a.findViewById(R.id.tv_search).performClick();
        // a drag of the map ends before the keyword's answer comes
        View map = a.findViewById(R.id.map);
        // A down and up on the map while the keyword search is still pending.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        // The keyword's two results go to the search list, while the nearby list then holds one
        // item.
        assertEquals(2, search.getAdapter().getItemCount());
        assertEquals(1, site.getAdapter().getItemCount());
    }

    private static void moveDevice(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static String city(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void aClosedPickerIsToldOfNoLaterLocation() throws Exception {
        // Clears the static field so this test's pickers create their LocationUtils anew, rather
        // than reusing one already held there.
        ReflectionHelpers.setStaticField(LocationUtils.class, "LOCATIONUTILS", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        moveDevice(22.5334, 113.9225);
        ActivityController<ChooseSiteActivity> closed = Robolectric.buildActivity(ChooseSiteActivity.class).setup();
        TestEnv.waitFor(() -> city(closed.get()).equals("深圳市"));
        // Takes the first picker through pause, stop and destroy before the device moves.
        closed.pause().stop().destroy();

        // Moves the device to a second point. The new picker shows 北京市, while the destroyed one
        // keeps 深圳市, so it was not sent the later fix.
        moveDevice(39.9087, 116.459);
        ChooseSiteActivity a = Robolectric.buildActivity(ChooseSiteActivity.class).setup().get();
        TestEnv.waitFor(() -> city(a).equals("北京市"));
        assertEquals("深圳市", city(closed.get()));
    }

    @Test
    public void organisationSearchNeedsAChoiceAndCancelClearsTheFormsOrganisation() throws Exception {
        // Creates a certified organisation to search for, then signs in a separate user.
        String organisation = "机构" + TestEnv.signInCertified(2);
        TestEnv.signIn();
        DoctorAffiliatesSearchActivity a = Robolectric.buildActivity(DoctorAffiliatesSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_search);
        EditText name = a.findViewById(R.id.edit_search_name);
        name.setText(organisation);
        click(a, R.id.tv_search);
        TestEnv.waitFor(() -> list.getChildCount() == 1);
        // The hint becomes visible once results are listed.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hint).getVisibility());
        // Confirming before choosing a row only toasts, and the search stays open.
        click(a, R.id.tv_relevance);
        assertEquals("未选择关联的机构", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        TestEnv.click(list.getChildAt(0));
        // The chosen row's name turns to the selection colour.
        assertEquals(Color.parseColor("#F5A623"), row(list, 0, R.id.tv_name).getCurrentTextColor());
        // Cancel finishes the search without setting a result intent.
        click(a, R.id.tv_cancel);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());

        DoctorRegisterActivity form = Robolectric.buildActivity(DoctorRegisterActivity.class).setup().get();
        // Request code 0x04 is the one the doctor form uses when it opens the search.
        form.onActivityResult(0x04, Activity.RESULT_OK, Forms.organisation(organisation));
        assertEquals(organisation, ((TextView) form.findViewById(R.id.tv_organization)).getText().toString());
        // An answer with no data clears the organisation shown on the form to an empty string.
        form.onActivityResult(0x04, Activity.RESULT_OK, null);
        assertEquals("", ((TextView) form.findViewById(R.id.tv_organization)).getText().toString());
    }
}
