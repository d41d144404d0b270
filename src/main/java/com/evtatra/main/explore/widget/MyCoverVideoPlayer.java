/*
 * Extends the GSY standard player so a cover image shows before playback, the default controls
 * stay hidden while playing, and a time ratio appears while the seek bar is dragged. Seek bar
 * progress is a percentage of duration: dragging updates the ratio text and restyles the bar, and
 * releasing seeks. The touchingControls flag is set by a drag or a tap and cleared only when the
 * UI returns to normal. While it is set, playing and buffering UI updates leave the bottom
 * container and start button alone. Going fullscreen copies the cover settings and the animation
 * flag onto the new fullscreen instance.
 */
package com.evtatra.main.explore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.style.ViewStyler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.evtatra.main.R;
import com.evtatra.main.utils.music.MusicManager;


import app.log.Logger;

import app.ui.click.TimeFormatter;

import com.bumptech.glide.request.RequestOptions;

import moe.codeest.enviews.ENPlayView;

public class MyCoverVideoPlayer extends StandardGSYVideoPlayer {

    public static final int INITIAL_VALUE = 0;

    public TextView progressRatioText;
    /**
     * Set when the user starts dragging the seek bar or taps to toggle the UI, and cleared only in
     * changeUiToNormal; while true, the playing and buffering UI updates skip hiding the bottom
     * container and start button.
     */
    public boolean touchingControls;
    public String coverUrl; //封面图地址
    public int coverPosition; //封面占位图资源
    /**
     * Zero means none; startWindowFullscreen uses it only when coverUrl is null.
     */
    public int placeholderRes = 0; //背景图资源

    public TextView totalTimeText;
    public ImageView startImage;
    public ImageView thumbImageView;

    public MyCoverVideoPlayer(Context context) {
        super(context);
    }

    public MyCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void init(Context context) {

        // The base init runs first so the base views such as mThumbImageViewLayout and
        // mProgressBar are bound from this layout; the cover is shown when the state is -1, normal
        // or error, when nothing is playing.
        super.init(context);
        startImage = findViewById(R.id.start);
        totalTimeText = findViewById(R.id.tv_totalTime);
        thumbImageView = findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        progressRatioText = findViewById(R.id.tv_progress_ratio);
        mProgressBar = findViewById(R.id.progress);
        // A transparent thumb hides the seek knob until a drag starts, when onStartTrackingTouch
        // tints it white.
        mProgressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_transparent, null)));
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        startImage.setOnClickListener(this);
    }

    public ImageView getStart() {
        return startImage;
    }

    /**
     * 设置播放中封面的url
     *
     * @param position 占位图及加载失败时的图片资源
     * @param url      封面url
     */
    public final void loadCover(int position, String url) {
        // Both values are kept so startWindowFullscreen can load the same cover into the
        // fullscreen instance.
        coverUrl = url;
        coverPosition = position;
        RequestManager requestManager = Glide.with(getContext().getApplicationContext());

        // Glide's frame takes microseconds, so a video url yields its frame at 1 second; position
        // is both the placeholder and the error image.
        RequestOptions options = new RequestOptions()
                .frame(1000000L)
                .centerCrop()
                .error(position)
                .placeholder(position);

        // The options become defaults on the application-wide RequestManager, so later loads
        // through it use them as well.
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(options);
        }
        requestManager.load(url).into(thumbImageView);
    }

    @Override
    public final void startAfterPrepared() {
        super.startAfterPrepared();
        // Once playback starts, only the thin bottom progress bar stays visible, and background
        // music is paused so the two do not play together.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        // 播放前关闭音频
        MusicManager.getInstance().pause();
    }

    @Override
    public final void startPrepare() {
        super.startPrepare();
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // When the first frame reaches the surface the cover is hidden; setVisibility is called
        // directly because setViewShowState refuses to hide the thumb layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For render types other than TEXTURE the cover is hidden as soon as the surface exists,
        // without waiting for a frame.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Progress is a percentage of duration in ms: progress 50 with a duration of 120000 gives
        // 60 s, so the text reads the formatted 60 s over the formatted 120 s.
        float s = ((float)progress / 100.0F * getDuration()) / 1000f;
        progressRatioText.setText(TimeFormatter.formatDuration((int) s) + "/" + TimeFormatter.formatDuration((int) (getDuration() / 1000)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        touchingControls = true;
        super.onStartTrackingTouch(seekBar);
        // While dragging, the ratio text shows and the bar switches to the small background with a
        // white thumb.
        progressRatioText.setVisibility(View.VISIBLE);
        ViewStyler.getInstance().apply(seekBar, R.drawable.seekbar_small_bg);
        mProgressBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_icon, null));
        mProgressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF, null)));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Logger.debug("onStopTrackingTouch->" + seekBar.getProgress());
        // Undoes the drag styling: ratio hidden, normal background, transparent thumb.
        progressRatioText.setVisibility(View.GONE);
        ViewStyler.getInstance().apply(seekBar, R.drawable.seekbar_bg);
        mProgressBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_icon, null));
        mProgressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_transparent, null)));

        // Converts the percentage back to ms with the multiplication done in long: progress 25 of
        // 200000 ms seeks to 50000.
        seekTo((long) seekBar.getProgress() * getDuration() / 100);
    }

    @Override
    public final void onCompletion() {
        setViewShowState(mProgressBar, INVISIBLE);
        super.onCompletion();
    }

    @Override
    public final void changeUiToNormal() {
        super.changeUiToNormal();
        // The only place touchingControls is reset, so each return to the normal state ends the
        // earlier interaction.
        touchingControls = false;
    }

    @Override
    public final void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        // Without user interaction the playing state keeps controls hidden and leaves only the
        // seek bar visible.
        if (!touchingControls) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mProgressBar, VISIBLE);
        }
    }

    @Override
    public final void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public final void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();

        setViewShowState(mProgressBar, INVISIBLE);
    }

    @Override
    public final void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();

        if (!touchingControls) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void updateStartImage() {
        // The start button is either an animated ENPlayView or a plain ImageView; the error and
        // other states both show the paused or play look.
        View start = mStartButton;

        if (start instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) start;
            enPlayView.setDuration(500);
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (start instanceof ImageView) {
            ImageView imageView = (ImageView) start;
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_video_click_pause);
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.icon_video_click_play);
            } else {
                imageView.setImageResource(R.drawable.icon_video_click_play);
            }
        }
    }

    /**
     * 处理显示逻辑
     */
    @Override
    public final void updatePauseCover() {
        super.updatePauseCover();
    }

    @Override
    public final GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MyCoverVideoPlayer player = (MyCoverVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small floating copy shows no start button.
        player.mStartButton.setVisibility(View.GONE);
        player.mStartButton = null; //为null则不会重新checkoutState();
        return player;
    }

    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        //此处得到的player是全屏的player实例
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        MyCoverVideoPlayer myCoverVideoPlayer = (MyCoverVideoPlayer) player;

        if (coverUrl != null) {
            myCoverVideoPlayer.loadCover(coverPosition, coverUrl);
        } else if (placeholderRes != 0) {
            myCoverVideoPlayer.placeholderRes = placeholderRes;
            myCoverVideoPlayer.coverPosition = coverPosition;
            myCoverVideoPlayer.thumbImageView.setImageResource(placeholderRes);
        }

        return player;
    }

    @Override
    public final void clearFullscreenLayout() {
        // Nothing happens until the fullscreen enter animation has finished.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // The returned delay is the wait for the orientation to return to portrait; the
            // orientation listener is then released and dropped.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // The orientation delay is kept only when the fullscreen animation is enabled; otherwise
        // the restore runs at once.
        if (mShowFullAnimation) {
            delay = delay;
        } else {
            delay = 0;
        }
        //退出全凭是，更新原始player状态
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
        final MyCoverVideoPlayer myCoverVideoPlayer = vp.findViewById(getFullId());
        if (myCoverVideoPlayer != null) {
            myCoverVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(this::backToNormal, delay);
        }
    }

    @Override
    public final void onClickUiToggle(MotionEvent e) {
        // In fullscreen with the screen locked, a tap only reveals the lock icon and leaves
        // touchingControls unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        // Marks the interaction so later playing and buffering UI updates do not hide the controls
        // this tap reveals.
        touchingControls = true;
        super.onClickUiToggle(e);
    }

    /**
     * 利用该方法控制View 的显示状态。
     *
     * @param view
     * @param state
     */
    @Override
    public final void setViewShowState(View view, int state) {
        // Requests to hide the thumb layout are ignored, so only direct setVisibility calls, as in
        // the surface callbacks, hide the cover.
        if (view == mThumbImageViewLayout && state != VISIBLE) {
            // 配置不显示缩率图
            return;
        }

        super.setViewShowState(view, state);
    }

    @Override
    public int getLayoutId() {
        // The layout must provide the ids start, tv_totalTime, thumbImage, tv_progress_ratio and
        // progress, which init looks up.
        return R.layout.video_layout_cover;
    }


    /**
     * 需要复制参数的就写在这
     * @param originPlayerView 原始player
     * @param corePlayer 需要拷贝到的新player
     */
    @Override
    public final void cloneParams(GSYBaseVideoPlayer originPlayerView, GSYBaseVideoPlayer corePlayer) {
        super.cloneParams(originPlayerView, corePlayer);

        MyCoverVideoPlayer myPlayer = (MyCoverVideoPlayer) originPlayerView;
        MyCoverVideoPlayer myCorePlayer = (MyCoverVideoPlayer) corePlayer;

        // The fullscreen copy keeps the same animation setting, so its clearFullscreenLayout makes
        // the same choice about the restore delay.
        myCorePlayer.mShowFullAnimation = myPlayer.mShowFullAnimation;
    }
}
