/*
 * Tests for OrganizationRegisterActivity. setUp signs a user in, keeps the mobile and builds the
 * form. One test fills fields one at a time and checks that each submit toasts the first missing
 * field, in a fixed order from licence to contact job, and that nothing reaches the server. The
 * other fills everything, submits, and reads the certification back to check how each field was
 * sent.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.entity.AuthInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ralvolor.business.ui.activity.certification.Forms.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrganizationRegisterActivityTest {

    private OrganizationRegisterActivity form;
    /**
     * The signed-in phone. The server must report it as the contact mobile even though no field
     * for it is typed.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        mobile = TestEnv.signIn();
        form = Robolectric.buildActivity(OrganizationRegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void submitExpecting(String message) {
        click(form, R.id.tv_btn_put);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private void addLicence() throws Exception {
        click(form, R.id.img_licence);
        Forms.pickImages(form, Color.RED);
        // The licence delete icon becomes visible once the upload has finished, so the wait ends
        // there.
        TestEnv.waitFor(() -> form.findViewById(R.id.img_del_licence).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachEmptyFieldIsNamedAndNothingIsSent() throws Exception {
        submitExpecting("许可证不能为空");
        addLicence();
        submitExpecting("许可证有效期不能为空");
        click(form, R.id.tv_data_validity);
        // The month is zero-based: 5 is June, so the server later reports 2031-06-30 00:00:00.
        Forms.pickDate(2031, 5, 30);
        submitExpecting("机构全称不能为空");
        type(R.id.edit_name_full, "康美医疗美容门诊部");
        submitExpecting("品牌简称不能为空");
        type(R.id.edit_name_short, "康美");
        submitExpecting("机构类别不能为空");
        click(form, R.id.ll_type_organization);
        Forms.confirmNameDialog();
        submitExpecting("营业年限不能为空");
        click(form, R.id.ll_year_organization);
        // Both dialogs are confirmed on their first entries. The submission then sends "医院" as the
        // type and "1" as the years in business.
        Forms.confirmNameDialog();
        submitExpecting("地址不能为空");
        // Feeds the picked place straight into onActivityResult without tapping the address row.
        // That is enough to move validation past the address.
        form.onActivityResult(OrganizationRegisterActivity.CODE_SITE, Activity.RESULT_OK, Forms.nearestPlace(23.1327, 113.3236));
        submitExpecting("联系人姓名不能为空");
        type(R.id.edit_name_linkman, "王经理");
        // The last required field is the contact job radio group. Because it is still unchecked,
        // nothing is sent.
        submitExpecting("请选择联系人职位");
        assertNull(Forms.authInfo());
    }

    @Test
    public void submitsTheLicenceAndTheFields() throws Exception {
        addLicence();
        click(form, R.id.tv_data_validity);
        Forms.pickDate(2031, 5, 30);
        type(R.id.edit_name_full, "康美医疗美容门诊部");
        type(R.id.edit_name_short, "康美");
        click(form, R.id.ll_type_organization);
        Forms.confirmNameDialog();
        click(form, R.id.ll_year_organization);
        Forms.confirmNameDialog();
        Intent place = Forms.nearestPlace(23.1327, 113.3236);
        click(form, R.id.ll_district_organization);
        // The address row must start the place picker for result with request code 2.
        Forms.startedForResult(form, ChooseSiteActivity.class, 2);
        form.onActivityResult(OrganizationRegisterActivity.CODE_SITE, Activity.RESULT_OK, place);
        assertEquals("天河路208号", ((TextView) form.findViewById(R.id.tv_district_organization)).getText().toString());
        // Sent as the door number.
        type(R.id.edit_site_organization, "3楼");
        type(R.id.edit_name_linkman, "王经理");
        ((RadioButton) ((RadioGroup) form.findViewById(R.id.rg_contactJob)).getChildAt(1)).setChecked(true);

        click(form, R.id.tv_btn_put);
        Forms.started(CertificationSuccessActivity.class);
        AuthInfoEntity sent = Forms.authInfo();
        assertEquals(2, sent.getReviewFlag());
        assertEquals("2031-06-30 00:00:00", sent.getLicenceValidDate());
        assertEquals("康美", sent.getBrandName());
        assertEquals("医院", sent.getJob());
        assertEquals("1", sent.getAge());
        assertEquals("440106", sent.getAreaCode());
        assertEquals("3楼", sent.getDoorNumber());
        assertEquals("负责人", sent.getContactJob());
        assertEquals(mobile, sent.getContactMobile());
    }
}
