/*
 * Drives the doctor's and the organisation's certification status screens under Robolectric
 * against the stub back end, and checks the banner, buttons and fields that each review state
 * produces. setUp signs in a fresh account for each test. A test then submits a certification
 * through Forms.submit and sets its review outcome through the back office's /stub/review call,
 * keyed by the signed-in mobile. Only after that does it build the status activity, so the screen
 * loads a state that is already reviewed. The first test instead opens the screen before anything
 * is submitted and uses the retry view to reload it.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.net.AppHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.ralvolor.business.ui.activity.certification.Forms.click;
import static org.junit.Assert.assertEquals;

/** The status banner of each review state, on the doctor's and the organisation's status screens. */
@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

    /**
     * Mobile of the account that setUp signs in; review sends it so the stub review applies to
     * this test's own submission.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        mobile = TestEnv.signIn();
    }

    private static String text(Activity a, int id) {
        // The view is cast to TextView, so id must name a TextView or the cast throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The doctor's own status screen (no extras, as the web page opens it), loaded. */
    private StatusDoctorRegisterActivity doctorStatus() throws InterruptedException {
        // Built with no intent extras; setup() runs the activity through create, start and resume,
        // and Forms.waitLoaded on tv_name holds until the page is loaded.
        StatusDoctorRegisterActivity a = Robolectric.buildActivity(StatusDoctorRegisterActivity.class).setup().get();
        Forms.waitLoaded(a, R.id.tv_name);
        return a;
    }

    private void review(String flag, String... remark) throws Exception {
        // When no remark is given it is sent as the empty string, and only the first varargs
        // element is ever sent.
        TestEnv.backOffice("/stub/review", "mobile", mobile, "reviewFlag", flag, "remark", remark.length > 0 ? remark[0] : "");
    }

    @Test
    public void beforeSubmittingTheServerMessageShowsThenRetryShowsTheReview() throws Exception {
        StatusDoctorRegisterActivity a = Robolectric.buildActivity(StatusDoctorRegisterActivity.class).setup().get();
        // Nothing has been submitted yet, so the wait is on the page-error view being present and
        // shown rather than on tv_name.
        TestEnv.waitFor(() -> a.findViewById(R.id.tv_page_error) != null && a.findViewById(R.id.tv_page_error).isShown());
        assertEquals("您还未提交认证资料", text(a, R.id.tv_page_error));

        // Submitting after the screen has opened and then tapping retry checks that retry reloads.
        // The province, city and area pairs are joined ahead of a street that this call does not
        // pass.
        Forms.submit(3, "李医生", "2030-01-07 00:00:00", "provinceName", "广东省", "cityName", "深圳市", "areaName", "南山区");
        click(a, R.id.tv_page_retry);
        Forms.waitLoaded(a, R.id.tv_name);
        // With no review yet, the in-review title shows and ll_amend is gone; the validity line
        // keeps only the date part of the submitted timestamp.
        assertEquals("认证审核中...", text(a, R.id.tv_status_title));
        assertEquals(View.GONE, visibility(a, R.id.ll_amend));
        assertEquals("有效期至:2030-01-07", text(a, R.id.tv_data_valid));
        assertEquals("广东省深圳市南山区桃园路89号", text(a, R.id.tv_district));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.list_zyzg)).getAdapter().getItemCount());
    }

    @Test
    public void passedOffersTheUpdateAndTheRecords() throws Exception {
        Forms.submit(3, "李医生", "2030-01-07 00:00:00");
        // After flag 3 the passed banner shows, the amend row reads as an update, the records
        // button is offered and tv_register_other stays gone.
        review("3");
        StatusDoctorRegisterActivity a = doctorStatus();
        assertEquals("认证通过", text(a, R.id.tv_status_title));
        assertEquals("更新认证资料", text(a, R.id.tv_btn_amend));
        assertEquals(View.VISIBLE, visibility(a, R.id.ll_amend));
        assertEquals(View.VISIBLE, visibility(a, R.id.tv_btn_record));
        assertEquals(View.GONE, visibility(a, R.id.tv_register_other));
        click(a, R.id.tv_btn_record);
        Forms.started(UpdateRecordCertificationActivity.class);
    }

    @Test
    public void passedButPastItsDateShowsExpired() throws Exception {
        // A validity date already in the past turns a passed review into the expired title, while
        // amend stays visible.
        Forms.submit(3, "李医生", "2020-01-01 00:00:00");
        review("3");
        StatusDoctorRegisterActivity a = doctorStatus();
        assertEquals("认证已过期", text(a, R.id.tv_status_title));
        assertEquals(View.VISIBLE, visibility(a, R.id.ll_amend));
    }

    @Test
    public void aFirstRejectionShowsTheRemarkAndTheOtherType() throws Exception {
        Forms.submit(3, "李医生", "2030-01-07 00:00:00");
        // Flag 4 with a remark shows the remark as the cause and re-certify on the amend button.
        // On this first rejection it also offers tv_register_other, which starts
        // AptitudesServerActivity.
        review("4", "证件模糊");
        StatusDoctorRegisterActivity a = doctorStatus();
        assertEquals("认证未通过", text(a, R.id.tv_status_title));
        assertEquals("证件模糊", text(a, R.id.tv_status_cause));
        assertEquals("重新认证", text(a, R.id.tv_btn_amend));
        assertEquals(View.VISIBLE, visibility(a, R.id.tv_register_other));
        click(a, R.id.tv_register_other);
        Forms.started(AptitudesServerActivity.class);
    }

    @Test
    public void anUpdateRejectedAfterAPassKeepsToItsType() throws Exception {
        // Type 2 is used for the organisation. A pass, then an authUpdate with a new name, then a
        // rejection must show the updated name and keep tv_register_other gone, unlike the
        // first-rejection case above.
        Forms.submit(2, "康美医疗美容门诊部", "2030-01-07 00:00:00", "age", "5");
        review("3");
        HashMap<String, Object> update = new HashMap<>();
        update.put("type", "2");
        update.put("name", "康美医疗美容医院");
        update.put("licence", "http://static.example/c.png");
        update.put("licenceValidDate", "2032-01-07 00:00:00");
        // blockingFirst waits for the update call so that the review below applies to the update.
        AppHttpUtils.getApiService().authUpdate(update).blockingFirst();
        review("4", "名称与执照不符");
        StatusOrganizationRegisterActivity a = Robolectric.buildActivity(StatusOrganizationRegisterActivity.class).setup().get();
        Forms.waitLoaded(a, R.id.tv_name_full);
        assertEquals("认证未通过", text(a, R.id.tv_status_title));
        assertEquals("名称与执照不符", text(a, R.id.tv_status_cause));
        assertEquals("康美医疗美容医院", text(a, R.id.tv_name_full));
        assertEquals(View.GONE, visibility(a, R.id.tv_register_other));
    }
}
