/*
 * Customizes the GSY standard video player with its own layout, a loading panel and a center play
 * button whose visibility follows the player's UI state. The init override runs the base setup
 * first and then finds both views in the layout that getLayoutId returns, so that layout has to
 * contain loading_view and img_play. Each changeUiTo override lets the base class update its own
 * controls before it sets the two custom views. The loading panel shows only while preparing or
 * buffering, and the center button only while paused. Touch interception is adjusted so that an
 * embedded player keeps its gestures away from a scrolling parent.
 */
package com.ralvolor.business.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.ralvolor.business.R;

/**
 * 自定义播放组件
 */
public class VideoPlayView extends StandardGSYVideoPlayer {
    private LinearLayout loadingView;// 加载样式布局
    private ImageView imgPlayCenter;// 中间的播放按钮

    public VideoPlayView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookup runs only after super.init has finished. If either id is absent from the
        // layout, setOnClickListener fails on a null view.
        initView();
    }

    private void initView() {
        loadingView = findViewById(R.id.loading_view);
        imgPlayCenter = findViewById(R.id.img_play);
        imgPlayCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the center button resumes playback through the base player's resume
                // path, and the UI then moves on to the playing state.
                onVideoResume(false);
            }
        });
    }

    @Override
    protected void changeUiToPreparingShow() {
        // Preparing shows the spinner and hides the center button, so the button can't be tapped
        // before playback can start.
        super.changeUiToPreparingShow();
        loadingView.setVisibility(VISIBLE);
        imgPlayCenter.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        loadingView.setVisibility(INVISIBLE);
        imgPlayCenter.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        // Pause is the only state among these overrides in which the center button becomes
        // visible.
        super.changeUiToPauseShow();
        loadingView.setVisibility(INVISIBLE);
        imgPlayCenter.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        loadingView.setVisibility(VISIBLE);
        imgPlayCenter.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        loadingView.setVisibility(INVISIBLE);
        imgPlayCenter.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        loadingView.setVisibility(INVISIBLE);
        imgPlayCenter.setVisibility(INVISIBLE);
    }

    @Override
    protected void updateStartImage() {
        // Playing shows the suspend icon, and every other state shows the play icon. If
        // mStartButton isn't an ImageView, the base class draws it instead.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.suspend_icon);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.play_icon);
            } else {
                imageView.setImageResource(R.mipmap.play_icon);
            }
        } else {
            super.updateStartImage();
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.ic_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.ic_shrink;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the player is embedded rather than fullscreen, it asks its parent not to intercept
        // touches, so that a scrolling container can't take the player's drag gestures. The event
        // itself still goes through the base handling.
        if (!isIfCurrentIsFullscreen()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The gesture dialogs of the passed player are closed before the base class restores the
        // normal view, so none stays on screen. The cast assumes that player is a VideoPlayView.
        VideoPlayView gsyBaseVideoPlayer = (VideoPlayView) gsyVideoPlayer;
        gsyBaseVideoPlayer.dismissProgressDialog();
        gsyBaseVideoPlayer.dismissVolumeDialog();
        gsyBaseVideoPlayer.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }
}
