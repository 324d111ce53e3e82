// Stand-in for GSYVideoPlayer (a renderer, not served here): plays the video with Android's MediaPlayer on a
// SurfaceView inside the layout's surface_container, drives the state hooks and the start/back/fullscreen/lock views.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * Each view here plays through its own MediaPlayer on its own SurfaceView. The library plays every
 * view through its one shared GSYVideoManager.
 */
public abstract class GSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLocked;
    protected GSYSampleCallBack mVideoAllCallBack = new GSYSampleCallBack();
    protected LockClickListener mLockClickListener;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String url, title;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract int getEnlargeImageRes();

    public abstract int getShrinkImageRes();

    protected abstract void updateStartImage();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    /** Inflates getLayoutId() and wires its views (ids as the library's layouts: surface_container, start, title, back, fullscreen, lock_screen). */
    protected void init(Context context) {
        inflate(context, getLayoutId(), this);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        ((ViewGroup) findViewById(getResources().getIdentifier("surface_container", "id", context.getPackageName()))).addView(surface);
        mStartButton = find("start");
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
            else if (url == null || url.isEmpty()) mVideoAllCallBack.onClickStartError(url, title, this);
            else startPlayLogic();
        });
        find("lock_screen").setOnClickListener(v -> {
            mLocked = !mLocked;
            if (mLockClickListener != null) mLockClickListener.onClick(v, mLocked);
        });
        setIfCurrentIsFullscreen(mIfCurrentIsFullscreen);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private <T extends View> T find(String id) {
        return findViewById(getResources().getIdentifier(id, "id", getContext().getPackageName()));
    }

    /**
     * cacheWithPlay is ignored, so nothing is cached while playing, and true comes back every
     * time.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        getTitleTextView().setText(title);
        return true;
    }

    public void startPlayLogic() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mVideoAllCallBack.onPrepared(url, title, this);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            mVideoAllCallBack.onAutoComplete(url, title, this);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            mVideoAllCallBack.onPlayError(url, title, this);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setStateAndUi(CURRENT_STATE_PLAYING);
            return false;
        });
        try {
            mediaPlayer.setDataSource(url);
            if (surfaceHolder != null) mediaPlayer.setDisplay(surfaceHolder);
            setStateAndUi(CURRENT_STATE_PREPAREING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setStateAndUi(CURRENT_STATE_ERROR);
            mVideoAllCallBack.onPlayError(url, title, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * seek is ignored: play goes on from where pause left the MediaPlayer, and only from the pause
     * state. The library can seek back to a saved position when seek is true.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: changeUiToNormal();
        }
        updateStartImage();
    }

    /** Full screen here is the player in a landscape screen (OrientationUtils): the lock shows, the icon shrinks. */
    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        boolean wasFullscreen = mIfCurrentIsFullscreen;
        mIfCurrentIsFullscreen = fullscreen;
        getFullscreenButton().setImageResource(fullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        find("lock_screen").setVisibility(fullscreen && mNeedLockFull ? VISIBLE : GONE);
        if (wasFullscreen && !fullscreen) resolveNormalVideoShow(null, (ViewGroup) getParent(), this);
    }

    /** Back to the normal view: unlocked. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // oldF and vp are ignored and only the lock is cleared. The library's method also takes
        // the full-screen view out of vp and shows the small player again.
        gsyVideoPlayer.mLocked = false;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** No separate full-window player here (see setIfCurrentIsFullscreen). */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public TextView getTitleTextView() {
        return find("title");
    }

    public View getBackButton() {
        return find("back");
    }

    public ImageView getFullscreenButton() {
        return find("fullscreen");
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
