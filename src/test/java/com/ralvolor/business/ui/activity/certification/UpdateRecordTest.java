/*
 * Follows a passed certification through amendment and then back through the update-records list,
 * once for a doctor and once for an organisation. Each test submits, passes the review through the
 * stub back office and opens the status screen. It taps ll_amend and checks that the intent's
 * authInfoEntity extra is the very entity the status screen holds, then builds the form from that
 * intent, edits one field and submits. Forms.authInfo then exposes the stored state. The records
 * helpers confirm that two rows exist and that tapping the older passed row reopens a read-only
 * status screen for that record.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.entity.UpdateRecordEntity;
import com.ralvolor.business.ui.adapter.UpdateRecordCertificationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralvolor.business.ui.activity.certification.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Amending a passed certification: the form comes back filled, submits an update, and the records list both. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRecordTest {

    /**
     * Mobile of the account that setUp signs in; the back-office review call uses it to pick this
     * account's submission.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        mobile = TestEnv.signIn();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The records screen's list, loaded; newest first. */
    private static RecyclerView records() throws InterruptedException {
        // Waits until exactly two rows are laid out. Row 0 must be the pending update and row 1
        // the passed original, and this order is checked before any caller taps.
        UpdateRecordCertificationActivity a = Robolectric.buildActivity(UpdateRecordCertificationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list);
        TestEnv.waitFor(() -> list.getChildCount() == 2);
        assertEquals("更新审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reviewFlag)).getText().toString());
        assertEquals("更新审核通过", ((TextView) list.getChildAt(1).findViewById(R.id.tv_reviewFlag)).getText().toString());
        return list;
    }

    /** Taps the older (passed) record; returns it after checking its type. */
    private static UpdateRecordEntity openPassed(int type) throws InterruptedException {
        RecyclerView list = records();
        // Data index 1 matches laid-out child 1, the passed record; its type must equal the
        // caller's, which is 3 for the doctor and 2 for the organisation.
        UpdateRecordEntity passed = ((UpdateRecordCertificationAdapter) list.getAdapter()).getDatas().get(1);
        assertEquals(type, passed.getType());
        // The tap starts a status screen, and callers then read its intent with Forms.started.
        TestEnv.click(list.getChildAt(1));
        return passed;
    }

    @Test
    public void doctorAmendSubmitsAnUpdateAndTheOldRecordStaysReadable() throws Exception {
        // A single professionalCertificate URL is submitted, which is why the old record's
        // list_zczy later holds one item.
        Forms.submit(3, "李医生", "2030-01-07 00:00:00", "professionalCertificate", "http://static.example/t.png");
        TestEnv.backOffice("/stub/review", "mobile", mobile, "reviewFlag", "3");
        StatusDoctorRegisterActivity status = Robolectric.buildActivity(StatusDoctorRegisterActivity.class).setup().get();
        Forms.waitLoaded(status, R.id.tv_name);

        // ll_amend hands the loaded certification to the form
        click(status, R.id.ll_amend);
        Intent amend = Forms.started(DoctorRegisterActivity.class);
        // assertSame rather than assertEquals: the extra must be the same entity object that the
        // status activity holds.
        assertSame(status.authInfoEntity, amend.getSerializableExtra("authInfoEntity"));
        DoctorRegisterActivity form = Robolectric.buildActivity(DoctorRegisterActivity.class, amend).setup().get();
        assertEquals("李医生", text(form, R.id.edit_name_contact));
        assertEquals("2030-01-07", text(form, R.id.tv_data_validity_zyzg));
        // The image counters show two of six doctor licences and one of six optional certificates,
        // all restored from the entity.
        assertEquals("(2/6)", text(form, R.id.tv_zyzg_size));
        assertEquals("(1/6)（选填）", text(form, R.id.tv_zczy_size));
        ((EditText) form.findViewById(R.id.edit_name_contact)).setText("李主任");
        click(form, R.id.tv_btn_put);
        Forms.started(CertificationSuccessActivity.class);
        // The amended submission stores reviewFlag 2 and the edited name, while the doctor licence
        // keeps the two image URLs that the form was filled with.
        assertEquals(2, Forms.authInfo().getReviewFlag());
        assertEquals("李主任", Forms.authInfo().getName());
        assertEquals("http://static.example/a.png,http://static.example/b.png", Forms.authInfo().getDoctorLicence());

        // the row opens the doctor's status screen with the record's id and enterType 1
        UpdateRecordEntity passed = openPassed(3);
        Intent record = Forms.started(StatusDoctorRegisterActivity.class);
        assertEquals(passed.getId(), record.getIntExtra("id", 0));
        assertEquals(1, record.getIntExtra("enterType", 0));
        // Built from the row's intent, this screen loads that record: the old name, the passed
        // banner and no amend row.
        StatusDoctorRegisterActivity old = Robolectric.buildActivity(StatusDoctorRegisterActivity.class, record).setup().get();
        Forms.waitLoaded(old, R.id.tv_name);
        assertEquals("认证通过", text(old, R.id.tv_status_title));
        assertEquals("李医生", text(old, R.id.tv_name));
        assertEquals(View.GONE, old.findViewById(R.id.ll_amend).getVisibility());
        assertEquals(1, ((RecyclerView) old.findViewById(R.id.list_zczy)).getAdapter().getItemCount());
    }

    @Test
    public void organisationAmendSubmitsAnUpdateAndTheOldRecordStaysReadable() throws Exception {
        // brandName, contactName, contactJob and doorNumber are set so each can be checked after
        // the round trip; the status screen appends doorNumber to the street.
        Forms.submit(2, "康美医疗美容门诊部", "2030-01-07 00:00:00", "brandName", "康美", "age", "5",
                "contactName", "王经理", "contactJob", "负责人", "doorNumber", "3楼");
        TestEnv.backOffice("/stub/review", "mobile", mobile, "reviewFlag", "3");
        StatusOrganizationRegisterActivity status = Robolectric.buildActivity(StatusOrganizationRegisterActivity.class).setup().get();
        Forms.waitLoaded(status, R.id.tv_name_full);
        assertEquals("桃园路89号3楼", text(status, R.id.tv_site_organization));

        click(status, R.id.ll_amend);
        Intent amend = Forms.started(OrganizationRegisterActivity.class);
        assertSame(status.authInfoEntity, amend.getSerializableExtra("authInfoEntity"));
        OrganizationRegisterActivity form = Robolectric.buildActivity(OrganizationRegisterActivity.class, amend).setup().get();
        // The form restores the years, the street and the checked contact-job radio button from
        // the entity.
        assertEquals("5", text(form, R.id.tv_year_organization));
        assertEquals("桃园路89号", text(form, R.id.tv_district_organization));
        RadioGroup jobs = form.findViewById(R.id.rg_contactJob);
        assertEquals("负责人", ((RadioButton) form.findViewById(jobs.getCheckedRadioButtonId())).getText().toString());
        ((EditText) form.findViewById(R.id.edit_name_short)).setText("康美医美");
        click(form, R.id.tv_btn_put);
        Forms.started(CertificationSuccessActivity.class);
        // The update stores reviewFlag 2, the edited short name as brandName, and the contact job
        // unchanged.
        assertEquals(2, Forms.authInfo().getReviewFlag());
        assertEquals("康美医美", Forms.authInfo().getBrandName());
        assertEquals("负责人", Forms.authInfo().getContactJob());

        // the row opens the organisation's status screen with the record's id and isLook
        UpdateRecordEntity passed = openPassed(2);
        Intent record = Forms.started(StatusOrganizationRegisterActivity.class);
        assertEquals(passed.getId(), record.getIntExtra("id", 0));
        // The organisation's row passes isLook true, where the doctor's row passes enterType 1.
        assertTrue(record.getBooleanExtra("isLook", false));
        StatusOrganizationRegisterActivity old = Robolectric.buildActivity(StatusOrganizationRegisterActivity.class, record).setup().get();
        Forms.waitLoaded(old, R.id.tv_name_full);
        // The record's screen shows the old short name, not the edited one.
        assertEquals("康美", text(old, R.id.tv_name_short));
        assertEquals("5", text(old, R.id.tv_year_organization));
        assertEquals(View.GONE, old.findViewById(R.id.ll_amend).getVisibility());
    }
}
