/*
 * Tests for DoctorRegisterActivity. One test checks the validation order: each submit with a
 * missing field toasts that field's name, in a fixed sequence of licence images, validity date,
 * name, job title and region, and nothing reaches the server. Another points uploads at an
 * unreachable address and checks that the grid returns to its add tile. The last fills every
 * field, including the organisation search result and the place picked near a fixed point,
 * submits, and reads the certification back through the API. Helpers drive the licence grid, whose
 * counter text is how the tests know uploads have finished.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.entity.AuthInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralvolor.business.ui.activity.certification.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DoctorRegisterActivityTest {

    /**
     * Built by open() only after TestEnv.signIn in each test.
     */
    private DoctorRegisterActivity form;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    private void open() {
        form = Robolectric.buildActivity(DoctorRegisterActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Taps the add tile of a licence grid, picks the images and waits for their uploads. */
    private void addImages(int listId, int... colors) throws Exception {
        RecyclerView list = form.findViewById(listId);
        // The count includes the trailing add tile, so the last child is the tile that starts the
        // image picker pickImages answers.
        int count = list.getAdapter().getItemCount();
        TestEnv.click(list.getChildAt(count - 1));
        Forms.pickImages(form, colors);
        // The counter shows images already in the grid plus the new ones, out of 6. For example,
        // an empty grid has count 1, and picking two images waits for "(2/6)".
        TestEnv.waitFor(() -> text(R.id.tv_zyzg_size).equals("(" + (count - 1 + colors.length) + "/6)"));
    }

    private void submitExpecting(String message) {
        click(form, R.id.tv_btn_put);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEmptyFieldIsNamedAndNothingIsSent() throws Exception {
        TestEnv.signIn();
        open();
        submitExpecting("医生执业资格证不能为空");
        addImages(R.id.list_zyzg, Color.RED);
        submitExpecting("有效期不能为空");
        click(form, R.id.tv_data_validity_zyzg);
        // The month is zero-based, so 0 gives January and the row shows 2030-01-07.
        Forms.pickDate(2030, 0, 7);
        assertEquals("2030-01-07", text(R.id.tv_data_validity_zyzg));
        submitExpecting("姓名不能为空");
        ((EditText) form.findViewById(R.id.edit_name_contact)).setText("李医生");
        submitExpecting("职称不能为空");
        click(form, R.id.ll_class);
        // Confirms the dialog's first entry. The full submission expects this to send job "执业医师".
        Forms.confirmNameDialog();
        submitExpecting("所在地区不能为空");
        // Every refusal stopped the form locally, so the server holds no certification for this
        // user.
        assertNull(Forms.authInfo());
    }

    @Test
    public void failedUploadsLeaveJustTheAddTileToTryAgain() throws Exception {
        TestEnv.signIn();
        open();
        // Keeps the real base URL and points uploads at port 1 on the loopback address, where the
        // connection fails, so all three images fail. The real URL is put back before the retry.
        String server = UrlConstants.DEVELOP_URL;
        UrlConstants.DEVELOP_URL = "http://127.0.0.1:1";
        RecyclerView list = form.findViewById(R.id.list_zyzg);
        TestEnv.click(list.getChildAt(0));
        Forms.pickImages(form, Color.RED, Color.BLUE, Color.GREEN);
        // Waits until no progress dialog is still showing, meaning every upload attempt has ended.
        TestEnv.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(form.getString(R.string.upload_file_error), ShadowToast.getTextOfLatestToast());
        TestEnv.waitFor(() -> list.getChildCount() == 1);
        // Only the add tile remains, and its delete icon stays hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_delete).getVisibility());
        UrlConstants.DEVELOP_URL = server;
        // With the real server back, one image uploads and the counter reaches "(1/6)".
        addImages(R.id.list_zyzg, Color.YELLOW);
    }

    @Test
    public void submitsLicencesOrganisationAndPickedPlace() throws Exception {
        // Creates a certified type-2 account whose name the organisation search can find. signIn
        // then gives the form its own user.
        String organisation = "机构" + TestEnv.signInCertified(2);
        TestEnv.signIn();
        open();
        addImages(R.id.list_zyzg, Color.RED, Color.BLUE);
        click(form, R.id.tv_data_validity_zyzg);
        Forms.pickDate(2030, 0, 7);
        ((EditText) form.findViewById(R.id.edit_name_contact)).setText("李医生");
        click(form, R.id.ll_class);
        Forms.confirmNameDialog();
        // the pickers each row opens, and their answers as their screens hand them back
        click(form, R.id.ll_organization);
        // Checks that the organisation row started the search for request code 0x04. It then
        // delivers the result Forms.organisation got from a real search for that name.
        Forms.startedForResult(form, DoctorAffiliatesSearchActivity.class, 0x04);
        form.onActivityResult(0x04, Activity.RESULT_OK, Forms.organisation(organisation));
        // The place intent comes from a picker built separately at these coordinates. The row
        // click below is checked only for starting ChooseSiteActivity with CODE_SITE.
        Intent place = Forms.nearestPlace(22.5334, 113.9225);
        click(form, R.id.ll_district);
        Forms.startedForResult(form, ChooseSiteActivity.class, DoctorRegisterActivity.CODE_SITE);
        form.onActivityResult(DoctorRegisterActivity.CODE_SITE, Activity.RESULT_OK, place);
        assertEquals(organisation, text(R.id.tv_organization));
        assertEquals("桃园路89号", text(R.id.tv_district));

        click(form, R.id.tv_btn_put);
        Forms.started(CertificationSuccessActivity.class);
        AuthInfoEntity sent = Forms.authInfo();
        assertEquals(2, sent.getReviewFlag());
        // Two uploaded licences are sent as two comma-separated URLs.
        assertEquals(2, sent.getDoctorLicence().split(",").length);
        // The picked date reaches the server with " 00:00:00" appended.
        assertEquals("2030-01-07 00:00:00", sent.getLicenceValidDate());
        assertEquals("执业医师", sent.getJob());
        assertEquals(organisation, sent.getHospitalName());
        // A positive id shows that the organisation was linked from the search result, not only
        // named.
        assertTrue(sent.getHospitalUserId() > 0);
        assertEquals("桃园路89号", sent.getAddress());
        // The latitude matches the point given to the place picker, within 1e-6.
        assertEquals(22.5334, sent.getLat(), 1e-6);
        assertEquals("440305", sent.getAreaCode());
    }
}
