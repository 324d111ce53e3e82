/*
 * Exercises a certified doctor's profile screens against the stub server: the data page, the
 * avatar, years of practice, the introduction, good-at projects and the album. setUp signs in with
 * type 3 and keeps the ApiService for seeding and reading server state. It also registers the
 * instance on the default EventBus, so the two @Subscribe methods record the code of each
 * EventEntity and EventDataEntity posted while the screens run. Tests seed data through api calls,
 * drive the screens through their views, and then check both the screen and the server, often by
 * reading getUserData.
 */
package com.ralvolor.business.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.entity.GoodAtEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.net.AppHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.ralvolor.business.TestEnv.click;
import static com.ralvolor.business.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The doctor's profile screens against the stub server, as a certified doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest {

    private ApiService api;
    /** Codes of the EventEntity / EventDataEntity posts seen, and the last EventDataEntity(2) content. */
    private final List<Integer> webEvents = new ArrayList<>(), dataEvents = new ArrayList<>();
    private String avatarEvent;

    @Subscribe
    public void on(EventEntity e) {
        // With EventBus's default thread mode the handler runs on the posting thread, so the codes
        // are recorded as soon as a screen posts them.
        webEvents.add(e.getCode());
    }

    @Subscribe
    public void on(EventDataEntity e) {
        dataEvents.add(e.getCode());
        // Every code is recorded, but only code 2's content is kept, as the avatar URL.
        if (e.getCode() == 2) avatarEvent = e.getContent();
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        TestEnv.signInCertified(3);
        api = AppHttpUtils.getApiService();
        // Registration has to happen before any screen posts, or the codes the tests wait for
        // would be missed.
        EventBus.getDefault().register(this);
    }

    private DoctorDataActivity dataPage() throws Exception {
        DoctorDataActivity page = Robolectric.buildActivity(DoctorDataActivity.class).setup().get();
        // tvAgeJob becoming shown marks the page as loaded.
        waitFor(page.tvAgeJob::isShown);
        return page;
    }

    private String icon() {
        // Reads the icon fresh from the server on each call.
        return api.getUserData().blockingFirst().getData().getIcon();
    }

    @Test
    public void dataPageLoadsWhatTheServerHolds() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("age", "12");
        form.put("introduction", "从医十年");
        api.doctorDataSetting(form).blockingFirst();
        api.goodAtAdd("101,201").blockingFirst();
        // Seven honour pictures are seeded: the count label reads 7 while the honour grid holds
        // only 5 items.
        api.honorAdd(1, "a1,a2,a3,a4,a5,a6,a7").blockingFirst();

        DoctorDataActivity page = dataPage();
        waitFor(() -> page.tvHonorNum.getText().toString().equals("7张"));
        assertEquals("12年", page.tvAgeJob.getText().toString());
        assertEquals("双眼皮、隆鼻", page.tvSkilled.getText().toString());
        assertEquals("从医十年", page.tvIntroduction.getText().toString());
        assertEquals(5, page.recyclerHonor.getAdapter().getItemCount());
        // no album yet: its grid shows the hint row
        assertEquals(1, page.recyclerAlbum.getAdapter().getItemCount());
        assertEquals("未上传医生相册…", ((TextView) page.recyclerAlbum.getChildAt(0).findViewById(R.id.tv_hint)).getText().toString());
        // Each row's tap must start its own screen; the years and introduction rows also pass the
        // saved values as the extras age and Introduction.
        assertEquals("12", opens(page.clAgeJob, DoctorJobAgeActivity.class).getStringExtra("age"));
        opens(page.clSkilled, SkillProjectActivity.class);
        assertEquals("从医十年", opens(page.clIntroduction, DoctorIntroductionActivity.class).getStringExtra("Introduction"));
        opens(page.clHonor, HonorPicListActivity.class);
        opens(page.clAlbum, DoctorPhotoActivity.class);
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSet() throws Exception {
        DoctorDataActivity page = dataPage();
        // no avatar yet: the tap offers camera or gallery
        click(page.imgHead);
        Dialog choose = ShadowDialog.getLatestDialog();
        // The gallery choice: answerPicker answers the page's ACTION_GET_CONTENT request, and the
        // wait lasts until an EventEntity with code 22 is posted.
        click(choose.findViewById(R.id.tv_select_photo));
        TestEnv.answerPicker(page, Intent.ACTION_GET_CONTENT, 1);
        waitFor(() -> webEvents.contains(22));
        assertTrue(icon().startsWith("http://static.cdn.example/"));
        int[] size = TestEnv.uploadedSize(icon());
        // The uploaded image is square, with width equal to height.
        assertEquals(size[0], size[1]);

        // with an avatar the page opens the avatar screen with it
        Intent intent = opens(page.imgHead, HeadSettingActivity.class);
        assertEquals(icon(), intent.getStringExtra("headUrl"));
        HeadSettingActivity head = Robolectric.buildActivity(HeadSettingActivity.class, intent).setup().get();
        // On the avatar screen, tvOperate opens the same choice dialog, and this time the camera
        // is chosen.
        click(head.tvOperate);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_camera));
        TestEnv.answerPicker(head, MediaStore.ACTION_IMAGE_CAPTURE, 1);
        // The second web event marks the second upload as done.
        waitFor(() -> webEvents.size() == 2);
        // the data page hears of it (EventDataEntity 2), the web page too (EventEntity 22)
        assertEquals(icon(), avatarEvent);
        assertEquals(icon(), head.headUrl);
        assertEquals(2, webEvents.size());
    }

    @Test
    public void yearsAreSavedAndShownOnReturn() throws Exception {
        DoctorDataActivity page = dataPage();
        DoctorJobAgeActivity years = Robolectric.buildActivity(DoctorJobAgeActivity.class,
                opens(page.clAgeJob, DoctorJobAgeActivity.class)).setup().get();
        // Saving before any years are chosen only shows a toast.
        click(years.tvBtnSave);
        assertEquals("请选择从业年限", ShadowToast.getTextOfLatestToast());

        click(years.tvAgeJob);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.number_picker);
        // Dragging up by a third of the picker's height makes it land on 1 here, which confirm
        // then copies into tvAgeJob.
        drag(picker, -picker.getHeight() / 3f);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("1", years.tvAgeJob.getText().toString());
        click(years.tvBtnSave);
        waitFor(years::isFinishing);
        assertEquals("1", api.getUserData().blockingFirst().getData().getExtDoctor().getAge());
        // The data page was never rebuilt, yet it shows the new years with its unit suffix.
        assertEquals("1年", page.tvAgeJob.getText().toString());
        // tapped again, the row hands the saved years on
        assertEquals("1", opens(page.clAgeJob, DoctorJobAgeActivity.class).getStringExtra("age"));
    }

    @Test
    public void introductionIsSavedAndShownOnReturn() throws Exception {
        DoctorDataActivity page = dataPage();
        DoctorIntroductionActivity intro = Robolectric.buildActivity(DoctorIntroductionActivity.class,
                opens(page.clIntroduction, DoctorIntroductionActivity.class)).setup().get();
        click(intro.tvFinish);
        assertEquals("请输入医生简介", ShadowToast.getTextOfLatestToast());

        intro.editIntroduce.setText("擅长眼部");
        // The counter shows characters typed against 280: this four-character text gives 4.
        assertEquals("4/280", intro.tvNum.getText().toString());
        click(intro.tvFinish);
        waitFor(intro::isFinishing);
        assertEquals("擅长眼部", api.getUserData().blockingFirst().getData().getExtDoctor().getIntroduction());
        assertEquals("擅长眼部", page.tvIntroduction.getText().toString());
    }

    @Test
    public void goodAtProjectsListAddAtMostFiveAndDelete() throws Exception {
        api.goodAtAdd("101").blockingFirst();
        SkillProjectActivity list = Robolectric.buildActivity(SkillProjectActivity.class).setup().get();
        // Seeded with project 101, the list shows one row.
        waitFor(() -> list.recyclerHonor.getAdapter().getItemCount() == 1);

        // nothing chosen: the add screen asks for a choice
        AddSkillProjectActivity none = Robolectric.buildActivity(AddSkillProjectActivity.class).setup().get();
        // The first category's second-level list holds four items.
        waitFor(() -> none.recyclerSecond.getAdapter().getItemCount() == 4);
        click(none.tvAffirm);
        assertEquals("请选择擅长的项目", ShadowToast.getTextOfLatestToast());

        // the add screen gets the shown list as "selectData"
        Intent intent = opens(list.tvAdd, AddSkillProjectActivity.class);
        assertEquals(101, ((List<GoodAtEntity>) intent.getSerializableExtra("selectData")).get(0).getId());
        AddSkillProjectActivity add = Robolectric.buildActivity(AddSkillProjectActivity.class, intent).setup().get();
        waitFor(() -> add.recyclerSecond.getAdapter().getItemCount() == 4);
        // Row 0 starts checked because 101 came in through selectData.
        assertTrue(((CheckBox) row(add.recyclerSecond, 0).findViewById(R.id.cb_type)).isChecked());
        // Rows 1 to 3 bring the choice to four. Switching to first-level row 1 and picking its row
        // 0 makes five, so the tap on row 1 hits the five-item limit.
        click(row(add.recyclerSecond, 1));
        click(row(add.recyclerSecond, 2));
        click(row(add.recyclerSecond, 3));
        click(row(add.recyclerFirst, 1)); // 鼻部整形
        click(row(add.recyclerSecond, 0));
        click(row(add.recyclerSecond, 1));
        assertEquals("您的擅长项目已达上限 5 项，如需再添加请重新选择",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        // The refused tap leaves its box unchecked.
        assertFalse(((CheckBox) row(add.recyclerSecond, 1).findViewById(R.id.cb_type)).isChecked());
        click(add.tvAffirm);
        waitFor(add::isFinishing);
        // The server now holds all five names, joined with 、.
        assertEquals("双眼皮、开眼角、祛眼袋、眼综合、隆鼻", api.getUserData().blockingFirst().getData().getGoodAtNames());
        waitFor(() -> list.recyclerHonor.getAdapter().getItemCount() == 5);

        // Deleting one row removes the project on the server too and posts EventDataEntity code
        // 16.
        click(row(list.recyclerHonor, 0).findViewById(R.id.tv_btn_del));
        waitFor(() -> list.recyclerHonor.getAdapter().getItemCount() == 4);
        assertEquals(4, api.listGoodAt().blockingFirst().getData().size());
        assertTrue(dataEvents.contains(16));
    }

    @Test
    public void albumPagesByTenAddsSeveralAndDeletesOne() throws Exception {
        // The album checks live in PhotoListChecks, which receives the album screen, 2 and the
        // recorded data-event codes.
        PhotoListChecks.pageAddDelete(DoctorPhotoActivity.class, 2, dataEvents);
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until a holder is bound at that position, because a row that is not yet laid out
        // has none.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view and returns the screen it started, checked to be the given class. */
    static Intent opens(View view, Class<?> screen) {
        click(view);
        // nextStarted returns the next started intent, and comparing class names confirms the
        // target screen.
        Intent started = TestEnv.nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Drags the picker by dy pixels, as a finger would. */
    private static void drag(View picker, float dy) {
        // All three events share one down time, with the move at 500 ms and the up at 1000 ms; x
        // stays at 10 while y goes from 0 to dy.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, dy, 0));
    }
}
