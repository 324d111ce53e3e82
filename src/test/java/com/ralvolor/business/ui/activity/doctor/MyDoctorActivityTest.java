/*
 * Checks how an organisation answers a doctor's association request in MyDoctorActivity, and how
 * its team rows open the doctor's info. setUp signs in a certified organisation and keeps its
 * token. It then signs in a second account, which submits a doctor certification naming that
 * organisation through hospitalUserId. Finally it restores the organisation's token before opening
 * My doctors, so the page starts with one pending request and an empty team. Each test answers the
 * request on the confirm screen that the request row opens, then pauses and resumes the controller
 * and waits for the page to show the new lists.
 */
package com.ralvolor.business.ui.activity.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.entity.DoctorEntity;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.ui.activity.certification.Forms;
import com.ralvolor.business.ui.activity.certification.StatusDoctorRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** An organisation answers a doctor's association request in My doctors; its team rows open the doctor's info. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorActivityTest {

    /**
     * Kept so the same activity can be paused and resumed after the confirm screen finishes.
     */
    private ActivityController<MyDoctorActivity> controller;
    private MyDoctorActivity page;
    private String organisation;
    private int id;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        // The organisation's name is this prefix joined to the value signInCertified returns; the
        // search below looks the organisation up by that name.
        organisation = "机构" + TestEnv.signInCertified(2);
        // Saved before the doctor's sign-in replaces it; useToken puts it back so the page opens
        // as the organisation.
        String token = Forms.token();
        TestEnv.signIn();
        // The first search hit's id ties the doctor's submission to this organisation.
        id = AppHttpUtils.getApiService().searchOrganization(organisation).blockingFirst().getData().get(0).getId();
        Forms.submit(3, "李医生", "2030-01-07 00:00:00", "hospitalUserId", String.valueOf(id), "hospitalName", organisation);
        Forms.useToken(token);
        controller = Robolectric.buildActivity(MyDoctorActivity.class).setup();
        page = controller.get();
        // tv_type receives text once the lists have loaded, so the assertions below see the loaded
        // state.
        TestEnv.waitFor(() -> text(page, R.id.tv_type).length() > 0);
        assertEquals("申请关联医生：1个", text(page, R.id.tv_type_apply));
        assertEquals("李医生", text(((RecyclerView) page.findViewById(R.id.recycler_applyDoctor)).getChildAt(0), R.id.tv_name));
        // With no team members, the team list's only child is a TextView holding the empty hint.
        assertEquals("暂无医生", ((TextView) ((RecyclerView) page.findViewById(R.id.recycler_doctorList)).getChildAt(0)).getText().toString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<DoctorEntity.DoctorBean> list(String name) {
        // Reads the activity's private list field by name through reflection, so the name must
        // match that field.
        return ReflectionHelpers.getField(page, name);
    }

    /** The doctor's status screen a row's tap opened (checked: the row's id, enterType), loaded. */
    private static StatusDoctorRegisterActivity doctor(int id, int enterType) throws InterruptedException {
        Intent intent = Forms.started(StatusDoctorRegisterActivity.class);
        assertEquals(id, intent.getIntExtra("id", 0));
        // Request rows open with enterType 2 and team rows with 3, as the callers pass.
        assertEquals(enterType, intent.getIntExtra("enterType", 0));
        StatusDoctorRegisterActivity a = Robolectric.buildActivity(StatusDoctorRegisterActivity.class, intent).setup().get();
        Forms.waitLoaded(a, R.id.tv_name);
        assertEquals("李医生", text(a, R.id.tv_name));
        // A screen opened with an id and an enterType hides the status banner.
        assertEquals(View.GONE, a.findViewById(R.id.cl_status).getVisibility());
        return a;
    }

    /** Answers the request on the confirm screen its row opens, then comes back to My doctors. */
    private void answer(int button, String message) throws InterruptedException {
        TestEnv.click(((RecyclerView) page.findViewById(R.id.recycler_applyDoctor)).getChildAt(0).findViewById(R.id.tv_relevance));
        // The started intent must carry the id of the first pending request, with enterType 2.
        StatusDoctorRegisterActivity confirm = doctor(list("listApplyDoctor").get(0).getId(), 2);
        assertEquals("确认信息", text(confirm, R.id.tv_bar_title));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_btn_relevance).getVisibility());
        Forms.click(confirm, button);
        // The confirm screen finishes itself after answering, and its toast is checked only after
        // that.
        TestEnv.waitFor(confirm::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The page is paused and resumed, and the wait below lasts until the answered request's
        // section is gone.
        controller.pause().resume();
        TestEnv.waitFor(() -> page.findViewById(R.id.tv_type_apply).getVisibility() == View.GONE);
    }

    @Test
    public void agreeingPutsTheDoctorInTheTeamWhoseRowShowsTheDoctor() throws Exception {
        answer(R.id.tv_relevance_agree, "已同意关联");
        // Agreeing raises the team count to one, and the team row shows the doctor's job title.
        TestEnv.waitFor(() -> text(page, R.id.tv_type).equals("医生团队：1个"));
        RecyclerView team = page.findViewById(R.id.recycler_doctorList);
        assertEquals("主治医师", text(team.getChildAt(0), R.id.tv_job));
        TestEnv.click(team.getChildAt(0));

        // Team rows open with enterType 3; that screen is titled as doctor info, shows the same
        // title and hides the relevance buttons.
        StatusDoctorRegisterActivity info = doctor(list("listDoctor").get(0).getId(), 3);
        assertEquals("医生信息", text(info, R.id.tv_bar_title));
        assertEquals("主治医师", text(info, R.id.tv_class));
        assertEquals(View.GONE, info.findViewById(R.id.ll_btn_relevance).getVisibility());
    }

    @Test
    public void refusingLeavesTheTeamEmpty() throws Exception {
        answer(R.id.tv_relevance_refuse, "已拒绝关联");
        // No wait is needed here, because answer already waited for the reload.
        assertEquals("医生团队：0个", text(page, R.id.tv_type));
        assertEquals("暂无医生", ((TextView) ((RecyclerView) page.findViewById(R.id.recycler_doctorList)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aNewRequestAfterAnEmptyListShowsTheListAgain() throws Exception {
        // After the request list empties, a second doctor account applies; the resumed page must
        // show the section and the list again rather than keep them gone.
        answer(R.id.tv_relevance_refuse, "已拒绝关联");
        String token = Forms.token();
        TestEnv.signIn();
        Forms.submit(3, "王医生", "2030-01-07 00:00:00", "hospitalUserId", String.valueOf(id), "hospitalName", organisation);
        Forms.useToken(token);
        controller.pause().resume();
        TestEnv.waitFor(() -> list("listApplyDoctor").get(0).getName().equals("王医生"));
        assertEquals("申请关联医生：1个", text(page, R.id.tv_type_apply));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_type_apply).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recycler_applyDoctor).getVisibility());
    }
}
