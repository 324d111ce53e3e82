// Stand-in for GSYVideoPlayer's OrientationUtils (not served here): while enabled, a click turns the screen to
// landscape (the player full screen) and back to portrait. No sensor rotation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYVideoPlayer player;
    private boolean enable = true;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getScreenType() {
        return screenType;
    }

    public void resolveByClick() {
        if (!enable) return;
        boolean land = screenType != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        screenType = land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
        player.setIfCurrentIsFullscreen(land);
    }

    /** No sensor listener to release. */
    public void releaseListener() {
    }
}
