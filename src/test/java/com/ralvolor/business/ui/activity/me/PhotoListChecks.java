/*
 * Runs the paging, multi-add and single-delete checks shared by the honours and album picture
 * screens, given the screen class, the picture type sent to honorAdd and honorList, and the list a
 * test's EventBus subscriber fills with data-event codes.
 */
package com.ralvolor.business.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.entity.PicBaseEntity;
import com.ralvolor.business.net.AppHttpUtils;

import org.robolectric.Robolectric;

import java.util.List;

import static com.ralvolor.business.TestEnv.click;
import static com.ralvolor.business.TestEnv.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The honours (type 1) and album (type 2) screens share their jobs: page by 10, add several, delete one. */
final class PhotoListChecks {

    private PhotoListChecks() {
    }

    /**
     * Seeds 12 pictures, expects a first page of 10 and the footer to fetch the last 2, then adds
     * two and deletes one; after the delete the adapter holds 9, while a reloaded first page of
     * the server's 13 would show 10, so the row is removed in place.
     */
    static void pageAddDelete(Class<? extends Activity> screen, int type, List<Integer> events) throws Exception {
        ApiService api = AppHttpUtils.getApiService();
        api.honorAdd(type, "p1,p2,p3,p4,p5,p6,p7,p8,p9,p10,p11,p12").blockingFirst();
        Activity page = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_honor);
        BaseQuickAdapter<PicBaseEntity, ?> adapter = (BaseQuickAdapter<PicBaseEntity, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        list.scrollToPosition(10); // the load-more footer comes into view
        waitFor(() -> adapter.getData().size() == 12);

        click(page.findViewById(R.id.tv_add));
        TestEnv.answerPicker(page, Intent.ACTION_GET_CONTENT, 2);
        // both uploads land in one add, then the list starts again from page 1
        waitFor(() -> adapter.getData().size() == 10);
        List<PicBaseEntity> all = api.honorList(type, 1, 20).blockingFirst().getData();
        assertTrue(all.size() == 14 && all.get(13).getUrl().startsWith("http://static"));

        // Row 0's id is taken first so the server list can be checked for its absence.
        int id = adapter.getData().get(0).getId();
        click(DoctorProfileTest.row(list, 0).findViewById(R.id.img_btn_del));
        waitFor(() -> adapter.getData().size() == 9);
        for (PicBaseEntity p : api.honorList(type, 1, 20).blockingFirst().getData()) assertFalse(p.getId() == id);
        assertTrue(events.contains(16));
    }
}
