// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a renderer, not served here): the standard controls' state
// display (the start button hidden while preparing or buffering) and icons; no gesture dialogs.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void changeUiToNormal() {
        mStartButton.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        mStartButton.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        mStartButton.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        mStartButton.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        mStartButton.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        mStartButton.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        mStartButton.setVisibility(VISIBLE);
    }

    @Override
    protected void updateStartImage() {
        ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    // The gesture dialogs (seek, volume, brightness) are not drawn here: nothing to close.
    protected void dismissProgressDialog() {
    }

    protected void dismissVolumeDialog() {
    }

    protected void dismissBrightnessDialog() {
    }
}
