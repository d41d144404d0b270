// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:8.1.2,
// io.github.carguo:gsyvideoplayer-java:11.3.0 refused by the registry): the standard player view, showing
// and hiding its controls for each state (start button, cover, bottom bar, loading view).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has no layout of its own: subclasses give theirs. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    private void show(int bottom, int start, int loading, int thumb) {
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        show(INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        show(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /**
     * Uses the platform's play and pause icons in this stub, where GSYVideoPlayer uses its own
     * drawables.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
