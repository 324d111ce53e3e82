/*
 * Plays a video through VideoPlayActivity with Robolectric's ShadowMediaPlayer and checks the
 * title, the loading view, and how the full-screen button and back presses change the requested
 * orientation before the activity closes.
 */
package com.ralvolor.business.ui.activity.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.ralvolor.business.R;
import com.ralvolor.business.ui.widget.video.VideoPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private static final String VIDEO = "http://static.test/intro.mp4";

    @Test
    public void playsAndLeavesFullScreenBeforeClosing() {
        // Registers the URL as a 60000 ms clip whose preparation takes 500 ms, so the player is
        // still preparing when the activity first appears.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 500));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoPath", VIDEO).putExtra("title", "机构介绍");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        VideoPlayView player = activity.findViewById(R.id.video_view);
        assertEquals("机构介绍", player.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());
        // full screen only once playing
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        // Advancing the main looper by one second passes the 500 ms preparation, which hides the
        // loading view and lets the full-screen click switch to landscape.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_view).getVisibility());
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The first back press in full screen only returns to portrait; the second finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
