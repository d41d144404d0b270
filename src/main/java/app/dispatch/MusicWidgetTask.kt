/*
 * Runs one of several unrelated actions on target, chosen by kind, so target must have the type
 * that its kind casts to or the cast throws. Kind 7 sets up a bar page's music widget. It starts a
 * 200 ms timer whose handler depends on whether music is playing and ties that timer to the page's
 * disposables. It then wires the widget's buttons, cover, visibility and alpha. Kind 8 hides the
 * edit page's widget, kind 9 reports a media item's duration, kind 10 clears a pending flag, kind
 * 2 invokes a function, and any other kind does nothing.
 */
package app.dispatch

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.api2.ExploreApi
import app.camera.callbacks.ViewClickListener
import app.explore.listeners.ClickDispatcher as ExploreClickDispatcher
import app.ui.click.ClickDispatcher
import config.TimeoutConfig
import app.ui.click2.ViewClickDispatcher
import app.listener.BarConsumer
import app.listener.CountDownConsumer
import app.imageviewer.DispatchConsumer
import app.listener.ModeConsumer
import io.reactivex.internal.functions.Functions
import app.image.ImageLoader
import listeners.ActionClickListener
import app.log.Logger
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import com.evtatra.main.R
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.adapter.ResourceTimeLengthCallback
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.VibrationFeedback
import com.evtatra.main.utils.view.ToyMusicView

import java.util.HashMap
import java.util.concurrent.TimeUnit

import upload.ImageUrlUtils

// Runs one of several actions on target, chosen by kind.
class MusicWidgetTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 2 calls target as a no-argument function and drops its result.
            2 -> (target as Function0<*>).invoke()
            7 -> {
                val activity = target as BaseBarActivity
                val playing = MusicManager.getInstance().isPlaying
                val onComplete = Functions.EMPTY_ACTION
                // Whether music is playing only decides which action the timer fires; both paths
                // wait 200 ms and deliver on the main thread.
                if (playing) {
                    // Setting this shared flag here means a playing song makes the widget visible
                    // below whenever showWidget holds.
                    ToyMusicView.wasShown = true

                    val call = Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = LambdaObserver(
                        CountDownConsumer(
                            0,
                            BaseBarActivity.MusicPlayingAction(activity)
                        ),
                        BarConsumer(0, BaseBarActivity.ErrorLogger), onComplete, Functions.emptyConsumer()
                    )
                    call.subscribe(observer)
                    // Registering the observer with the activity lets the page dispose a timer
                    // that is still pending, so the action does not fire for a page that has gone.
                    activity.addDisposable(observer)

                } else {
                    val call = Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = LambdaObserver(
                        ModeConsumer(0, BaseBarActivity.MusicPausedAction(activity)),
                        DispatchConsumer(1, BaseBarActivity.ErrorLogger2),
                        onComplete, Functions.emptyConsumer()
                    )
                    call.subscribe(observer)
                    activity.addDisposable(observer)
                }
                // musicWidget must already exist here, or the forced unwrap throws.
                activity.musicWidget!!.apply {
                    setShowMusicWidget(activity.shouldShowMusicWidget())
                    // The widget is added as a MusicManager listener each time kind 7 runs.
                    MusicManager.getInstance().addListener(this)
                    Logger.debug(
                        "####mShowMusicWidget->" + showWidget + ", isShowMusic->" + ToyMusicView.wasShown
                    )

                    // 初始化控件
                    pauseIcon = findViewById<ImageView>(R.id.iv_music_pause)!!
                    // Like the lookup above, each of these lookups throws if the widget's layout
                    // lacks that id.
                    playIcon = findViewById<ImageView>(R.id.iv_music_play)!!
                    overlayIcon = findViewById<ImageView>(R.id.iv_music_list)!!
                    badgeIcon = findViewById<ImageView>(R.id.iv_music_close)!!
                    noteIcon = findViewById<ImageView>(R.id.iv_music_expand)!!
                    widgetLayout = findViewById<RelativeLayout>(R.id.rl_music_expand)!!
                    labelIcon = findViewById<ImageView>(R.id.music_cover)!!

                    // Each icon gets its own dispatcher class and kind number, and that dispatcher
                    // picks the action, so each number must match what its class expects.
                    pauseIcon.setOnClickListener(ViewClickListener(this, 26))
                    playIcon.setOnClickListener(ClickDispatcher(this, 19))
                    overlayIcon.setOnClickListener(ActionClickListener(2))
                    badgeIcon.setOnClickListener(ExploreClickDispatcher(this, 24))
                    noteIcon.setOnClickListener(ViewClickDispatcher(this, 27))

                    // With no current song or an empty cover key, the default drawable is shown;
                    // otherwise the cover key is expanded to a full URL and loaded.
                    if (MusicManager.getInstance().currentSong != null && !TextUtils.isEmpty(
                            MusicManager.getInstance().currentSong.cover
                        )
                    ) {
                        ImageLoader.load(
                            labelIcon,
                            ImageUrlUtils.toFullUrl(MusicManager.getInstance().currentSong.cover),
                            0,
                            R.drawable.explore_edit_music_cover
                        )
                    } else {
                        labelIcon.setImageResource(R.drawable.explore_edit_music_cover)
                    }
                    // The widget is shown only when showWidget and wasShown are both true; for
                    // example, showWidget true with wasShown false gives GONE and resets
                    // showWidget to false.
                    if (showWidget) {
                        if (ToyMusicView.wasShown) {
                            setVisibility(View.VISIBLE)
                            // A stored musicDesX of 0 is treated as no position yet, so
                            // updatePosition places the widget.
                            if (ToyMusicView.musicDesX == 0) {
                                updatePosition()
                            }
                            showWidget = true
                        } else {
                            setVisibility(View.GONE)
                            showWidget = false
                        }
                        // The alpha is kept in the shared static so that other readers of
                        // currentAlpha see it; mode 0 gives 0.5 and any other mode gives 1.0.
                        ToyMusicView.currentAlpha = if (TimeoutConfig.mode == 0) {
                            0.5f
                        } else {
                            1.0f
                        }
                        setAlpha(ToyMusicView.currentAlpha)
                    } else {
                        setVisibility(View.GONE)
                        showWidget = false
                    }
                }
            }

            // Kind 8 hides the edit page's widget and clears showWidget, so later checks treat it
            // as hidden.
            8 -> {
                (target as ExploreEditActivity).musicWidget!!.apply {
                    setVisibility(View.GONE)
                    showWidget = false
                }
            }

            // Kind 9 reads the duration of the item's media from its full URL, passing an empty
            // header map; a duration text of "183000" is reported as 183000 ms along with a
            // callback for the item.
            9 -> {
                val artItem = target as ArtItem
                var retriever: MediaMetadataRetriever? = null
                try {
                    retriever = MediaMetadataRetriever()
                    retriever.setDataSource(
                        ImageUrlUtils.toFullUrl(artItem.key),
                        HashMap<String, String>()
                    )
                    val timeLengthInMilliseconds =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // A missing or empty duration skips the report, and text that is not a number
                    // throws and is swallowed by the catch below.
                    if (!TextUtils.isEmpty(timeLengthInMilliseconds)) {
                        val time = timeLengthInMilliseconds!!.toLong()
                        ExploreApi.instance
                            .reportPlayTime(
                                artItem.key,
                                time,
                                ResourceTimeLengthCallback(time, artItem)
                            )
                    }
                } catch (ignored: Exception) {
                    // The duration could not be read; nothing is reported.
                } finally {
                    // The release runs on both success and failure; retriever stays null only if
                    // its constructor threw.
                    retriever?.release()
                }
            }

            // Kind 10 clears the vibration feedback's pending flag.
            10 -> (target as VibrationFeedback).pending = false
        }
    }
}
