// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:8.1.2,
// io.github.carguo:gsyvideoplayer-java:11.3.0 refused by the registry): the full-screen and small-window
// part of a player view. Going full screen (or small) puts a copy of the player (made by its (Context)
// constructor) over the activity's content and hands the playback to it; back from there hands it back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    private static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected OrientationUtils mOrientationUtils;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    private GSYBaseVideoPlayer origin;
    private GSYBaseVideoPlayer copy;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mBackButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            }
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), false, false);
            }
        } else {
            super.onClick(v);
        }
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    /**
     * The action bar and status bar flags are ignored and the screen is never rotated in this
     * stub, while GSYVideoPlayer hides the bars the flags name and can turn the screen.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = showCopy(context, getFullId(),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (player != null) {
            player.mIfCurrentIsFullscreen = true;
            player.mOrientationUtils = new OrientationUtils();
        }
        return player;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        return showCopy(getContext(), getSmallId(), params);
    }

    private GSYBaseVideoPlayer showCopy(Context context, int id, FrameLayout.LayoutParams params) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A player needs a (Context) constructor to be copied", e);
        }
        player.setId(id);
        player.setBackgroundColor(Color.BLACK);
        content.addView(player, params);
        cloneParams(this, player);
        long position = getCurrentPositionWhenPlaying();
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        onVideoPause();
        player.origin = this;
        copy = player;
        // The copy loads the url again and seeks to the saved position in this stub, where
        // GSYVideoPlayer hands the running media player to the copy without restarting it.
        player.setUp(mUrl, false, null);
        if (playing) {
            player.setSeekOnStart(position);
            player.startPlayLogic();
        }
        return player;
    }

    /** Copies the settings of a player to its full-screen or small copy. */
    protected void cloneParams(GSYBaseVideoPlayer originPlayerView, GSYBaseVideoPlayer corePlayer) {
        corePlayer.mPlayTag = originPlayerView.mPlayTag;
        corePlayer.mPlayPosition = originPlayerView.mPlayPosition;
        corePlayer.mReleaseWhenLossAudio = originPlayerView.mReleaseWhenLossAudio;
        corePlayer.mIsTouchWiget = originPlayerView.mIsTouchWiget;
        corePlayer.mIsTouchWigetFull = originPlayerView.mIsTouchWigetFull;
        corePlayer.mLockLand = originPlayerView.mLockLand;
        corePlayer.mAutoFullWithSize = originPlayerView.mAutoFullWithSize;
        corePlayer.mShowFullAnimation = originPlayerView.mShowFullAnimation;
    }

    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    /** Closes this copy and hands the playback back to the player it was made from. */
    protected void backToNormal() {
        long position = getCurrentPositionWhenPlaying();
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        releaseMediaPlayer();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        GSYBaseVideoPlayer player = origin;
        origin = null;
        if (player != null) {
            player.copy = null;
            if (playing) {
                player.setSeekOnStart(position);
                player.startPlayLogic();
            }
        }
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return copy != null ? copy : this;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
