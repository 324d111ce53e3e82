/*
 * A video player screen that takes a video path and title, shows them in a VideoPlayView and
 * starts playback in initData. An OrientationUtils helper rotates the screen between portrait and
 * landscape. It stays off until the player reports that it is prepared, and the lock button
 * switches it off while the lock is on. The fullscreen button, the title bar back arrow and the
 * system back key all go through OrientationUtils, so a back press leaves landscape before it
 * closes the screen. The lifecycle callbacks send pause, resume and release to whichever player is
 * on screen. CommonUtils.keepScreenLongLight is switched on in initView and off in onDestroy.
 */
package com.ralvolor.business.ui.activity.video;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.ui.widget.video.VideoPlayView;
import com.ralvolor.business.util.CommonUtils;

/**
 * 视频播放界面
 */
public class VideoPlayActivity extends BaseActivity {
    /**
     * Filled from the launching intent's "videoPath" and "title" extras by the ARouter injector;
     * either can be null if its extra was absent.
     */
    public String videoPath,title;
    /**
     * Assigned by VideoPlayActivity_ViewBinding, and it must be bound before initView runs because
     * initVideo dereferences it.
     */
    VideoPlayView videoView;
    private OrientationUtils mOrientationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onResume() {
        // getCurPlay picks the full-window player over the inline one, so the player the user is
        // actually looking at resumes.
        getCurPlay().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the current player, then drops the orientation listener, then switches off the
        // screen setting turned on in initView.
        getCurPlay().release();
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        CommonUtils.keepScreenLongLight(mActivity, false);
        super.onDestroy();
    }

    /**
     * In landscape, a back press clicks the fullscreen button, whose listener asks
     * OrientationUtils to rotate back, and the activity stays open; in any other screen type, back
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (mOrientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoView.getFullscreenButton().performClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        videoView.setUp(videoPath, false, title);
        videoView.startPlayLogic();
    }

    @Override
    protected void initView() {
        CommonUtils.keepScreenLongLight(mActivity, true);
        initVideo();
    }

    @Override
    public void loadFailure(int code, String message, String url) {

    }

    private void initVideo() {
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        mOrientationUtils = new OrientationUtils(this, videoView);
        // Kept off until onPrepared enables it, so the screen cannot rotate before there is video
        // to show.
        mOrientationUtils.setEnable(false);//初始化不打开外部的旋转
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setCacheWithPlay(false)
                .setNeedShowWifiTip(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        LogUtils.d("***** onPrepared **** " + objects[0]);
                        LogUtils.d("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mOrientationUtils.setEnable(true);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) { //播放完毕
                        super.onAutoComplete(url, objects);
                        LogUtils.d("播放完成了");
                    }


                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                    }
                }).setLockClickListener((view, lock) -> {
            // Rotation is disabled while the lock is on and enabled again when the lock is
            // released.
            if (mOrientationUtils != null) {
                mOrientationUtils.setEnable(!lock);
            }

        }).build(videoView);

        // Replaces the player's own fullscreen handling, so going fullscreen means rotating the
        // activity through OrientationUtils; onBackPressed depends on this listener.
        videoView.getFullscreenButton().setOnClickListener(v -> mOrientationUtils.resolveByClick());
    }

    /**
     * Returns the full-window player when one exists, otherwise the inline videoView; if videoView
     * is empty it is returned as it is.
     */
    private GSYVideoPlayer getCurPlay() {
        if (ObjectUtils.isNotEmpty(videoView)) {
            if (videoView.getFullWindowPlayer() != null) {
                return videoView.getFullWindowPlayer();
            }
            return videoView;
        }
        return videoView;
    }

    private void resolveNormalVideoUI() {
        //增加title
        videoView.getTitleTextView().setVisibility(View.VISIBLE);
        videoView.getTitleTextView().setText(title);
        videoView.getBackButton().setVisibility(View.VISIBLE);
        // The title bar back arrow acts exactly like the system back key, including leaving
        // landscape first.
        videoView.getBackButton().setOnClickListener(v -> onBackPressed());
        getCurPlay();
    }
}
