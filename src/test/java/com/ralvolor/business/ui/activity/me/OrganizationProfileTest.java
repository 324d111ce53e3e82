/*
 * Drives the organisation profile screens under Robolectric against the stub server, after signing
 * in through TestEnv.signInCertified(2). The screens covered are the data page with its acreage,
 * index, honour and environment rows and avatar upload, the acreage editor, the environment
 * picture list with its detail screen, and the strict index editor. Most tests seed the server
 * through the ApiService from AppHttpUtils, build an activity and poll with waitFor until the
 * asynchronous load shows. They then act through click or TestEnv.answerPicker and read the server
 * back through the same api. setUp subscribes the test instance to the default EventBus, so codes
 * the screens post collect in webEvents and dataEvents; two tests point UrlConstants.DEVELOP_URL
 * at a local address to make requests fail.
 */
package com.ralvolor.business.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.dialog.HintDialog;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.entity.CertificationEntity;
import com.ralvolor.business.entity.UserDataEntity;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.ralvolor.business.TestEnv.click;
import static com.ralvolor.business.TestEnv.waitFor;
import static com.ralvolor.business.ui.activity.me.DoctorProfileTest.opens;
import static com.ralvolor.business.ui.activity.me.DoctorProfileTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The organisation's profile screens against the stub server, as a certified organisation. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationProfileTest {

    /**
     * Obtained in setUp after sign-in; tests use it both to seed the stub server before a screen
     * opens and to read back what a screen saved.
     */
    private ApiService api;
    /** Codes of the EventEntity (web page) and EventDataEntity posts seen. */
    private final List<Integer> webEvents = new ArrayList<>(), dataEvents = new ArrayList<>();

    /**
     * Receives posts only because setUp registers this instance; each code is recorded so a test
     * can wait for or assert that a screen posted it, as 22 after the avatar upload.
     */
    @Subscribe
    public void on(EventEntity e) {
        webEvents.add(e.getCode());
    }

    /**
     * Collects data-event codes; tests check that 16 appears after pictures are added or deleted
     * or the index is saved.
     */
    @Subscribe
    public void on(EventDataEntity e) {
        dataEvents.add(e.getCode());
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        TestEnv.signInCertified(2);
        api = AppHttpUtils.getApiService();
        // Registered last, after sign-in; posts made before this line are not recorded.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the data page and blocks until the acreage row is on screen; other rows may still be
     * filling in, so tests wait for those separately.
     */
    private OrganizationDataActivity dataPage() throws Exception {
        OrganizationDataActivity page = Robolectric.buildActivity(OrganizationDataActivity.class).setup().get();
        waitFor(page.tvAcreage::isShown);
        return page;
    }

    /**
     * Fetches the user's data fresh from the server with a blocking call, so assertions see what a
     * screen saved rather than what it displays.
     */
    private UserDataEntity data() {
        return api.getUserData().blockingFirst().getData();
    }

    /**
     * Reads the message text of a hint dialog through its tv_dialog_message view, used for the
     * cover-limit and leave-confirmation dialogs.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    @Test
    public void dataPageLoadsWhatTheServerHoldsAndSetsTheAvatar() throws Exception {
        // Seeds area 120, two type 1 honour pictures, three environment pictures and one index
        // field before the page opens, so each row can be checked against a known count.
        HashMap<String, Object> form = new HashMap<>();
        form.put("area", "120");
        api.organizationDataSetting(form).blockingFirst();
        api.honorAdd(1, "h1,h2").blockingFirst();
        api.settingENV("e1,e2,e3").blockingFirst();
        // The same map is reused for the index form, so it is cleared to keep the area key out of
        // that request.
        form.clear();
        form.put("hospitalQualificationCheck", "m1");
        api.selectIndexSetting(form).blockingFirst();

        OrganizationDataActivity page = dataPage();
        // The environment count is polled on its own because dataPage only waits for the acreage
        // row; 3 matches the three seeded URLs.
        waitFor(() -> page.tvEnvironmentNum.getText().toString().equals("3张"));
        assertEquals("120m²", page.tvAcreage.getText().toString());
        assertEquals("1项", page.tvIndex.getText().toString());
        assertEquals(View.VISIBLE, page.clIndex.getVisibility());
        assertEquals("2张", page.tvHonorNum.getText().toString());
        assertEquals(3, page.recyclerEnvironment.getAdapter().getItemCount());
        // opens clicks the row and returns the started intent; the index row passes the server's
        // SelectUserBean, whose medical image is the m1 seeded above.
        Intent index = opens(page.clIndex, StrictIndexActivity.class);
        assertEquals("m1", ((UserDataEntity.SelectUserBean) index.getSerializableExtra("data")).getMedicalImg());
        assertEquals("120", opens(page.clAcreage, AcreageActivity.class).getStringExtra("Acreage"));
        opens(page.clHonor, HonorPicListActivity.class);
        opens(page.clEnvironment, EnvironmentActivity.class);

        // The head image opens a chooser dialog, its select-photo option starts a content picker,
        // and answerPicker returns one image; code 22 on webEvents marks the upload finished.
        click(page.imgHead);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo));
        TestEnv.answerPicker(page, Intent.ACTION_GET_CONTENT, 1);
        waitFor(() -> webEvents.contains(22));
        // The two values uploadedSize reports for the stored icon must be equal, so the saved
        // avatar is square.
        int[] size = TestEnv.uploadedSize(data().getIcon());
        assertEquals(size[0], size[1]);
    }

    @Test
    public void areaIsSavedAndShownOnReturn() throws Exception {
        OrganizationDataActivity page = dataPage();
        // The acreage screen is built from the exact intent the row started, so it receives the
        // page's current area extra.
        AcreageActivity area = Robolectric.buildActivity(AcreageActivity.class,
                opens(page.clAcreage, AcreageActivity.class)).setup().get();
        // Saving with the field empty only shows a toast and does not finish the screen.
        click(area.tvBtnSave);
        assertEquals("请输入机构面积", ShadowToast.getTextOfLatestToast());

        area.editAcreage.setText("150");
        click(area.tvBtnSave);
        waitFor(area::isFinishing);
        // The server holds the area as a number, 150 here, and the data page, never rebuilt, shows
        // it with its unit suffix.
        assertEquals(150, (int) data().getUserExtHospital().getArea());
        assertEquals("150m²", page.tvAcreage.getText().toString());
        // tapped again, the row hands the saved area on
        assertEquals("150", opens(page.clAcreage, AcreageActivity.class).getStringExtra("Acreage"));
    }

    @Test
    public void honoursPageByTenAddSeveralAndDeleteOne() throws Exception {
        // Type 1 selects honours in the shared check; dataEvents is passed so the helper can
        // assert code 16.
        PhotoListChecks.pageAddDelete(HonorPicListActivity.class, 1, dataEvents);
    }

    /** The environment page over 21 pictures, its first page of 20 loaded. */
    private EnvironmentActivity environmentPageOf21() throws Exception {
        // Builds e0 to e20, 21 names in one comma-separated string, one more than a page, so the
        // second page holds exactly one picture.
        StringBuilder urls = new StringBuilder("e0");
        for (int i = 1; i < 21; i++) urls.append(",e").append(i);
        api.settingENV(urls.toString()).blockingFirst();
        EnvironmentActivity page = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        // A first page of 20 means the load-more request has not yet run.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) page.recyclerView.getAdapter()).getData().size() == 20);
        return page;
    }

    @Test
    public void environmentPagesAddsOpensSetsCoverAndDeletes() throws Exception {
        EnvironmentActivity page = environmentPageOf21();
        BaseQuickAdapter<UserDataEntity.EnvListBean, ?> adapter = (BaseQuickAdapter<UserDataEntity.EnvListBean, ?>) page.recyclerView.getAdapter();
        // Scrolling to position 20 brings the load-more footer into view, which fetches the second
        // page and makes 21 rows.
        page.recyclerView.scrollToPosition(20);
        waitFor(() -> adapter.getData().size() == 21);

        // Adding one picture reloads the list from its first page, so the adapter drops back to 20
        // while the server holds 22, the new upload last with its stored URL.
        click(page.tvAdd);
        TestEnv.answerPicker(page, Intent.ACTION_GET_CONTENT, 1);
        waitFor(() -> adapter.getData().size() == 20);
        List<UserDataEntity.EnvListBean> all = api.getListENV(1, 30).blockingFirst().getData();
        assertTrue(all.size() == 22 && all.get(21).getUrl().startsWith("http://static.example/"));

        // a tap opens the detail screen with the row's bean as "data"
        Intent tapped = opens(row(page.recyclerView, 0), EnvironmentPicDetailActivity.class);
        assertEquals(adapter.getData().get(0).getId(), ((UserDataEntity.EnvListBean) tapped.getSerializableExtra("data")).getId());
        EnvironmentPicDetailActivity detail = Robolectric.buildActivity(EnvironmentPicDetailActivity.class, tapped).setup().get();
        // The detail screen labels its button by the bean's cover value; after setting a cover it
        // finishes and the list reloads, so row 0's bean shows cover 1 and its row shows the cover
        // badge.
        assertEquals("设置为封面", detail.tvCover.getText().toString());
        click(detail.llCoverSetting);
        waitFor(detail::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> adapter.getData().get(0).getCover() == 1);
        assertTrue(row(page.recyclerView, 0).findViewById(R.id.img_cover).isShown());

        // A detail screen built from the refreshed bean offers to remove the cover, and clicking
        // clears it, leaving no covers on the server before the limit check.
        detail = detail(adapter.getData().get(0));
        assertEquals("取消封面", detail.tvCover.getText().toString());
        click(detail.llCoverSetting);
        waitFor(() -> adapter.getData().get(0).getCover() == 0);

        // six covers already: a seventh gives the server's 501 as the hint dialog
        for (int i = 1; i <= 6; i++) api.coverENV(all.get(i).getId(), 1).blockingFirst();
        // Index 7 lies outside the covered items 1 to 6, so it would be the seventh cover; the
        // screen stays open with the dialog instead of finishing.
        EnvironmentPicDetailActivity seventh = detail(all.get(7));
        click(seventh.llCoverSetting);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals("您设置的封面图已超 6 张上限，请清空部份封面图再重新设置", message(ShadowDialog.getLatestDialog()));
        assertFalse(seventh.isFinishing());

        // The id is captured before deletion because row 0 is replaced when the list reloads; the
        // server count falls from 22 to 21.
        int id = all.get(0).getId();
        detail = detail(all.get(0));
        click(detail.llDel);
        waitFor(() -> adapter.getData().get(0).getId() != id);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(21, api.getListENV(1, 30).blockingFirst().getData().size());
        assertTrue(dataEvents.contains(16));
    }

    @Test
    public void environmentLoadMoreFailingOfflineIsRetried() throws Exception {
        EnvironmentActivity page = environmentPageOf21();
        BaseQuickAdapter<UserDataEntity.EnvListBean, ?> adapter = (BaseQuickAdapter<UserDataEntity.EnvListBean, ?>) page.recyclerView.getAdapter();
        // The real base URL is kept so it can be restored before the retry; the local port 1
        // address makes the load-more request fail.
        String online = UrlConstants.DEVELOP_URL;
        UrlConstants.DEVELOP_URL = "http://127.0.0.1:1";
        page.recyclerView.scrollToPosition(20);
        waitFor(() -> "加载失败，点击重试".equals(footer(page.recyclerView)));
        UrlConstants.DEVELOP_URL = online;
        // Clicking the footer row at position 20 retries the load with the restored URL and
        // appends the 21st picture.
        click(row(page.recyclerView, 20));
        waitFor(() -> adapter.getData().size() == 21);
    }

    /**
     * Reads the first child's text at adapter position 20, the load-more footer while 20 pictures
     * are loaded; returns null while that position has no bound holder, so a waitFor on it keeps
     * polling.
     */
    private static String footer(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(20);
        return holder == null ? null : ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).getText().toString();
    }

    @Test
    public void environmentDetailWithoutItsPictureStaysUp() throws Exception {
        // Built with no data extra, the detail screen still shows the set-cover label, and neither
        // delete nor cover clicks finish it.
        EnvironmentPicDetailActivity detail = Robolectric.buildActivity(EnvironmentPicDetailActivity.class).setup().get();
        assertEquals("设置为封面", detail.tvCover.getText().toString());
        click(detail.llDel);
        click(detail.llCoverSetting);
        assertFalse(detail.isFinishing());
    }

    /**
     * Opens the detail screen directly for a bean, as a row tap would, without going through the
     * list.
     */
    private static EnvironmentPicDetailActivity detail(UserDataEntity.EnvListBean bean) {
        return Robolectric.buildActivity(EnvironmentPicDetailActivity.class, new Intent().putExtra("data", bean)).setup().get();
    }

    @Test
    public void strictIndexSavesItsSixSetsAndAsksBeforeLeavingWithChanges() throws Exception {
        // Seeds one medical qualification image, so the first grid starts with that saved tile
        // followed by its add tile.
        HashMap<String, Object> form = new HashMap<>();
        form.put("hospitalQualificationCheck", "http://static.example/m1.png");
        api.selectIndexSetting(form).blockingFirst();
        // route /App/ralvolor/strict/index with "data" (the SelectUserBean of the data page)
        Intent intent = new Intent().putExtra("data", data().getSelectUser());

        // Three screens are built from the same intent; the first two leave the server unchanged,
        // so each starts from the same saved state.
        StrictIndexActivity unchanged = Robolectric.buildActivity(StrictIndexActivity.class, intent).setup().get();
        // With nothing changed, back finishes at once with no dialog.
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        StrictIndexActivity left = Robolectric.buildActivity(StrictIndexActivity.class, intent).setup().get();
        // Deleting the saved tile counts as a change, so back asks for confirmation; confirming
        // leaves without saving and the server still holds the image.
        click(row(left.recyclerYLZGZZ1, 0).findViewById(R.id.img_delete));
        left.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("退出后当前内容将不保存,确定退出吗？", message(ask));
        click(ask.findViewById(R.id.tv_dialog_confirm));
        assertTrue(left.isFinishing());
        assertEquals("http://static.example/m1.png", data().getSelectUser().getMedicalImg());

        StrictIndexActivity index = Robolectric.buildActivity(StrictIndexActivity.class, intent).setup().get();
        click(row(index.recyclerYLZGZZ1, 0).findViewById(R.id.img_delete));
        click(row(index.recyclerJGZFZR2, 0)); // the add tile
        // Two picked images go into the lead grid, which then holds three entries, the two uploads
        // and the add tile; both uploads must be marked loaded before saving.
        TestEnv.answerPicker(index, Intent.ACTION_GET_CONTENT, 2);
        List<CertificationEntity> lead = ((CommonAdapter<CertificationEntity>) index.recyclerJGZFZR2.getAdapter()).getDatas();
        waitFor(() -> lead.size() == 3 && lead.get(0).isLoad() && lead.get(1).isLoad());
        index.onBackPressed();
        // Cancelling the leave dialog keeps the screen and its unsaved edits.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel));
        assertFalse(index.isFinishing());

        // Saving sends every set: the emptied medical set as an empty string, the lead set as its
        // two uploaded URLs joined by a comma, and the untouched environment set as empty.
        click(index.tvSave);
        waitFor(index::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        UserDataEntity.SelectUserBean saved = data().getSelectUser();
        assertEquals("", saved.getMedicalImg());
        assertEquals(lead.get(0).getUrl() + "," + lead.get(1).getUrl(), saved.getLeadImg());
        assertTrue(saved.getLeadImg().startsWith("http://static.example/"));
        assertEquals("", saved.getEnvImg());
        assertTrue(dataEvents.contains(16));
    }

    @Test
    public void strictIndexUploadsFailingOneByOneLeaveTheGridAsItsList() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("hospitalQualificationCheck", "http://static.example/m1.png");
        api.selectIndexSetting(form).blockingFirst();
        StrictIndexActivity index = Robolectric.buildActivity(StrictIndexActivity.class,
                new Intent().putExtra("data", data().getSelectUser())).setup().get();
        List<CertificationEntity> medical = ((CommonAdapter<CertificationEntity>) index.recyclerYLZGZZ1.getAdapter()).getDatas();
        click(row(index.recyclerYLZGZZ1, 1)); // the add tile
        // ServerSocket(0) binds a free local port; pointing DEVELOP_URL at it makes the app's
        // requests connect to this socket, which the test answers by hand.
        try (ServerSocket failing = new ServerSocket(0)) {
            // the two uploads' token requests are held, then answered with a server error one by one
            UrlConstants.DEVELOP_URL = "http://127.0.0.1:" + failing.getLocalPort();
            TestEnv.answerPicker(index, Intent.ACTION_GET_CONTENT, 2);
            // accept blocks until each of the two uploads has connected, so both requests are
            // pending before either is answered.
            Socket first = failing.accept(), second = failing.accept();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The first failure closes the progress dialog while the second upload is still held;
            // deleting the saved image in that gap and then failing the second must leave only the
            // add tile.
            serverError(first);
            waitFor(() -> !progress.isShowing());
            click(row(index.recyclerYLZGZZ1, 0).findViewById(R.id.img_delete)); // the saved image
            serverError(second);
            waitFor(() -> medical.size() == 1);
        }
        // Lets queued main-thread work run so the RecyclerView lays out its single remaining child
        // before it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.ic_add_img_bg, medical.get(0).getResId());
        assertEquals(1, index.recyclerYLZGZZ1.getChildCount());
    }

    /** Reads the request held on the socket and answers HTTP 500. */
    private static void serverError(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        int length = 0;
        for (String line; !(line = in.readLine()).isEmpty(); ) {
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        in.skip(length);
        socket.getOutputStream().write("HTTP/1.1 500 Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
        socket.close();
    }
}
