/*
 * Checks that H5Activity shows a web page under the title from its extras, finishes itself when
 * given neither title nor url, and can be reached through its ARouter route.
 */
package com.ralvolor.business.ui.activity.web;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.jsbridge.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void showsThePageUnderItsTitleAndClosesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
        // With no extras the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(H5Activity.class, intent).setup().get().isFinishing());

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent.putExtra("title", "用户协议").putExtra("url", "http://h5.test/agreement")).setup().get();
        assertEquals("用户协议", ((TextView) h5.findViewById(R.id.tv_bar_title)).getText().toString());
        // The X5WebView's getView is cast to a platform WebView so Robolectric's shadow can report
        // the last URL loaded.
        assertEquals("http://h5.test/agreement", shadowOf((WebView) ((X5WebView) h5.findViewById(R.id.web_h5)).getView()).getLastLoadedUrl());
    }

    @Test
    public void opensByItsRouteKey() throws Exception {
        // Only this test calls TestEnv.setUp before navigating by the route path; the started
        // intent must carry the url given to the route.
        TestEnv.setUp();
        ARouter.getInstance().build("/App/ralvolor/h5").withString("title", "用户协议").withString("url", "http://h5.test/agreement").navigation();
        assertEquals("http://h5.test/agreement", TestEnv.nextStarted(H5Activity.class).getStringExtra("url"));
    }
}
