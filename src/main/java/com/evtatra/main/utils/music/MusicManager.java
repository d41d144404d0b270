/*
 * Keeps one shared MediaPlayer that plays songs from a playlist and mirrors its state in an
 * ongoing notification with previous, play/pause, next and close buttons. Commands arrive as
 * direct calls or as broadcasts from those buttons, which an inner receiver registered at
 * construction routes to the same methods. playSong resets the player and prepares the song URL
 * asynchronously, retrying after a delay on failure. Listeners registered with this manager get
 * state, progress and stop events. While playing, a main-thread handler loop polls the position
 * every 100 ms and refreshes the notification's time text at most once a second.
 */
package com.evtatra.main.utils.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseApplication;
import com.evtatra.main.utils.AppThreadPool;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.utils.music.data.SongList;
import com.evtatra.main.utils.music.receiver.NotificationClickReceiver;

import app.log.Logger;

import app.ui.click.TimeFormatter;

import analytics.AnalyticsUtils;

import callback.CompletionListener;
import callback.ErrorListener;
import callback.PreparedListener;
import callback.StateChangeRunnable;

import listener.MusicStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 核心媒体播放管理器
 */
public final class MusicManager {

    /**
     * Lazily created by getInstance with double-checked locking; volatile so another thread never
     * sees a half-built manager.
     */
    public static volatile MusicManager instance;
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback while the
     * loops here iterate a snapshot.
     */
    public final CopyOnWriteArrayList<MusicStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 核心媒体播放资源
     */
    public MediaPlayer mediaPlayer;
    /**
     * 播放队列
     */
    public List<Song> playlist = new SongList();
    /**
     * 当前歌曲索引
     */
    public int currentIndex;
    /**
     * 正在播放的歌曲
     */
    public Song currentSong;
    /**
     * Wall-clock time in ms of the last notification time refresh; the progress loop compares
     * against it to refresh at most once per 1000 ms.
     */
    public long lastProgressUpdate = 0;
    /**
     * Null until createNotificationChannel fetches the system service, and set back to null by
     * cancelNotification; play and playSong re-create it before posting.
     */
    public NotificationManager notificationManager;

    /**
     * Field initializers and the instance block run in source order before this body, so
     * packageName, the handlers, the retry runnable and the notification all exist before the
     * receiver is registered.
     */
    public MusicManager() {
        initReceiver();
    }

    public static MusicManager getInstance() {
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    /**
     * 停止播放并释放所有资源
     */
    public final void stop() {
        try {
            currentSong = null;
            // Drops the pending progress tick and any scheduled retry, so neither touches the
            // player after it is released below.
            cleanupHandlers();
            if (mediaPlayer != null) {
                // stop() throws in the idle and error states (a source that failed to load); reset()
                // and release() take any state, so the player still goes.
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.fillInStackTrace();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The queue is emptied too, so playAt, playNext and playPrevious find nothing to play
            // until songs are added again.
            playlist.clear();
            // mediaPlayer is already null here, so cancelNotification only removes the
            // notification and does not call pause.
            cancelNotification();
            for (MusicStateListener listener : listeners) {
                listener.onStopped();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public final void pause() {
        // Progress ticks are cancelled even when no player exists or it is not playing.
        removeProgressMessages();
        if (mediaPlayer == null) return;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                notifyStateChanged(currentSong, false);
                for (MusicStateListener listener : listeners) {
                    // Listeners get state code 1 plus a final progress snapshot, so their display
                    // stops at the paused position.
                    listener.onStateChanged(1, currentSong);
                    listener.onProgressChanged(getDuration(), getCurrentPosition(), currentSong, getDurationText(), getPositionText());
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public final void play() {
        if (mediaPlayer != null && currentSong != null) {
            // Posted to the main thread; createNotificationChannel runs first because
            // cancelNotification may have nulled notificationManager.
            new Handler(Looper.getMainLooper()).post(() -> {
                createNotificationChannel();
                // The same tag and id are used for every notify and for cancel, so each post
                // replaces the one notification.
                notificationManager.notify("WYJ_MUSIC", 44444040, notification);
            });
            // start is skipped when already playing, but listeners are still told below that the
            // song is playing.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                startProgressUpdate();
                AnalyticsUtils.onPlayStart();
            }
            notifyStateChanged(currentSong, true);
        }
    }

    /**
     * 播放指定位置的歌曲（带边界校验）
     *
     * @param position 目标位置
     */
    public final void playAt(int position) {
        if (position < 0) {
            return;
        }
        // An index equal to the size is one past the end and is ignored; larger ones are handled
        // below.
        if (position == playlist.size()) {
            return;
        }
        // With no player yet, positions past the end clamp to the last song. For example, size 3
        // and position 5 plays index 2; the index played is kept, so next and previous go on from it.
        if (mediaPlayer == null && playlist.size() != 0) {
            int index = playlist.size() <= position ? playlist.size() - 1 : position;
            currentIndex = index;
            playSong(playlist.get(index));
            return;
        }
        // With a player present, any index beyond the end wraps to the first song; for size 3,
        // position 7 plays index 0.
        if (position > playlist.size()) position = 0;
        currentIndex = position;
        if (currentSong != null) {
            // Identity match: the song already loaded just resumes without preparing again. A
            // different song first sets state 0 on the old one.
            if (currentSong == playlist.get(position)) {
                mediaPlayer.start();
                startProgressUpdate();
                return;
            }
            currentSong.setMusicState(0);
        }
        playSong(playlist.get(position));
    }

    public final void playSong(Song song) {
        // Delay in ms before a retry is run.
        long maxRetryInterval = 1000;
        try {
            currentSong = song;
            removeCallback();
            initPlayer();
            // reset returns a reused player to the idle state that setDataSource requires;
            // prepareAsync returns at once and the player calls the PreparedListener when the
            // source is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentSong.getUrl());
            mediaPlayer.prepareAsync();
            // Reaching here ends a run of failures, so the next failure gets the full retry budget
            // again.
            retryCount = 0;
            new Handler(Looper.getMainLooper()).post(() -> {
                createNotificationChannel();
                notificationManager.notify("WYJ_MUSIC", 44444040, notification);
            });
        } catch (Exception e) {
            // Only one retry is kept pending. After 1 s, up to retryLimit times in a row,
            // progressRunnable calls playSong(currentSong) again.
            removeCallback();
            if (retryCount < retryLimit) {
                retryCount++;
                mainHandler.postDelayed(progressRunnable, maxRetryInterval);
            } else {
                // After the limit the counter resets and nothing more is scheduled: with
                // retryLimit 5, the first attempt plus five retries fail, and the sixth failure
                // gives up.
                retryCount = 0;
            }
            e.printStackTrace();
        }
    }

    public final void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            play();
        } else {
            pause();
        }
    }

    public final boolean isPlaying() {
        // isPlaying can throw IllegalStateException in some player states, such as after an error;
        // that is reported as not playing.
        try {
            if (mediaPlayer == null) {
                return false;
            }
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void playNext() {
        if (playlist == null || playlist.size() < 1) return;
        // Next stops at the last song instead of wrapping: with 3 songs at index 2, the index
        // stays 2 and the last song is prepared again.
        currentIndex++;
        if (currentIndex >= playlist.size()) {
            currentIndex = playlist.size() - 1;
        }
        try {
            currentSong = playlist.get(currentIndex);
            playSong(currentSong);
            Logger.debug("####playPosition-->" + currentIndex + ", song->" + currentSong.getTitle());
        } catch (Exception e) {
            e.fillInStackTrace();
            // On any failure the index falls back to the first song.
            currentIndex = 0;
        }
    }

    public final void playPrevious() {
        if (playlist == null || playlist.size() < 1) return;
        // Previous wraps: from index 0 it moves to the last song.
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = playlist.size() - 1;
        }
        currentSong = playlist.get(currentIndex);
        playSong(currentSong);
        Logger.debug("####playPosition-->" + currentIndex + ", song->" + currentSong.getTitle());
    }

    public final void initPlayer() {
        // The player is built once and reused by later playSong calls; the three listeners get
        // this manager so they can act on it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
        }
    }

    public final void seekTo(int msec) {
        if (mediaPlayer != null) {
            Logger.debug("####setSeek->" + msec);
            mediaPlayer.seekTo(msec);
        }
    }

    public final void addListener(MusicStateListener listener) {
        // Duplicates are ignored, so each listener gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(MusicStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the removed song, or null for an index out of range.
     */
    public final Song removeSong(int index) {
        if (index < 0) return null;
        if (playlist != null && playlist.size() > index) {
            Song temp = playlist.remove(index);
            // Removing an earlier song shifts the current one down: for currentIndex 4 and index
            // 1, currentIndex becomes 3, still the same song.
            if (index < currentIndex) currentIndex--;
            // Emptying the queue hides the notification (which pauses playback) and reports a
            // stop, but keeps the player.
            if (playlist.size() < 1) {
                cancelNotification();
                for (MusicStateListener listener : listeners) {
                    listener.onStopped();
                }
                return temp;
            }
            // Removing the playing song starts whatever now sits at its index; if it was last,
            // index equals the new size and playAt returns without starting anything.
            if (currentSong == temp) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playAt(index);
                }
            }
            return temp;
        }
        return null;
    }

    /**
     * The runnable always runs on the main thread, whichever thread calls this.
     */
    public final void notifyStateChanged(Song song, boolean changed) {
        new Handler(Looper.getMainLooper())
                .post(new StateChangeRunnable(this, song, changed));
    }

    private void startProgressUpdate() {
        // Removing any queued tick first keeps a single progress loop, so repeated starts don't
        // multiply the ticks.
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    /**
     * Inner class, so the broadcast actions call this manager's methods; any other action matches
     * no case and is ignored.
     */
    public class MusicReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_PLAY:
                    togglePlayPause();
                    break;
                case ACTION_CLOSE:
                    // Close pauses playback through cancelNotification and leaves the player and
                    // queue in place.
                    cancelNotification();
                    break;
                case ACTION_PREV:
                    playPrevious();
                    break;
                case ACTION_NEXT:
                    playNext();
                    break;
            }
        }
    }

    /**
     * Declared before the instance block below, so it is already set when that block builds the
     * notification and its intents.
     */
    public final String packageName = BaseApplication.instance.getPackageName();

    public final void cancelNotification() {
        // pause only acts when the player is actually playing.
        if (mediaPlayer != null) {
            pause();
        }
        if (notificationManager != null) {
            notificationManager.cancel("WYJ_MUSIC", 44444040);
            // Nulling it makes the next play or playSong fetch the service and create the channel
            // again before notifying.
            notificationManager = null;
        }
    }

    /**
     * Built once in the instance block; later notify calls re-post this same object after its
     * custom view gets new time text.
     */
    public Notification notification;
    public RemoteViews notificationViews;

    /**
     * Runs only while notificationManager is null. From Android 8.0 a notification must name a
     * channel; this one uses packageName as its id, matching the builder, with lights, vibration
     * and sound off.
     */
    public final void createNotificationChannel() {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager)
                            BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel =
                        new NotificationChannel(packageName, "播放控制", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Most retries after a failed playSong before giving up.
     */
    public int retryLimit = 5;
    /**
     * Failures in a row since the last playSong that reached prepareAsync.
     */
    private int retryCount;

    public final String getDurationText() {
        if (mediaPlayer == null) return "0";
        int duration = mediaPlayer.getDuration();
        // getDuration returns -1 when the length is not known; the song's stored time is used
        // instead.
        if (duration == -1) {
            duration = (int) currentSong.getMusic_time();
        }
        Logger.debug("####getFormatDuration->" + duration);
        // Milliseconds become whole seconds before formatting: 215400 gives 215, and zero or
        // negative gives 0.
        return TimeFormatter.formatDuration(duration <= 0 ? 0L : duration / 1000);
    }

    public final String getPositionText() {
        try {
            if (mediaPlayer == null) return "0";
            // getCurrentPosition throws IllegalStateException in invalid player states; that case,
            // like having no player, yields "0".
            int position = mediaPlayer.getCurrentPosition();
            Logger.debug("####getCurrentPosition->" + position);
            return TimeFormatter.formatDuration(position <= 0 ? 0L : position / 1000);
        } catch (IllegalStateException e) {
            e.fillInStackTrace();
        }
        return "0";
    }

    public final int getCurrentPosition() {
        try {
            if (mediaPlayer == null) return 0;
            int position = mediaPlayer.getCurrentPosition();
            Logger.debug("####getCurrentPosition->" + position);
            return position;
        } catch (IllegalStateException e) {
            e.fillInStackTrace();
        }
        return 0;
    }

    /**
     * Same fallback as getDurationText, but returns raw milliseconds.
     */
    public final int getDuration() {
        if (mediaPlayer == null) return 0;
        int duration = mediaPlayer.getDuration();
        if (duration == -1) {
            duration = (int) currentSong.getMusic_time();
        }
        Logger.debug("####getDuration->" + duration);
        return duration;
    }

    /**
     * Runs the delayed playSong retry.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Message 1 is a self-rescheduling tick every 100 ms on the main thread.
     */
    public final android.os.Handler progressHandler =
            new android.os.Handler(Looper.getMainLooper()) {
                @Override
                public final void handleMessage(@NonNull Message msg) {
                    try {
                        super.handleMessage(msg);
                        // The loop ends here once playback stops; play and playAt restart it
                        // through startProgressUpdate.
                        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                            return;
                        }
                        // Ticks come every 100 ms, but the notification text is rewritten only
                        // after more than 1000 ms, and re-posted only while the notification is
                        // active.
                        if (System.currentTimeMillis() - lastProgressUpdate > 1000) {
                            if (notificationViews != null) {
                                notificationViews.setTextViewText(
                                        R.id.tv_time, getPositionText() + "/" + getDurationText());
                                if (notificationManager != null) {
                                    notificationManager.notify(
                                            "WYJ_MUSIC", 44444040, notification);
                                }
                            }
                            lastProgressUpdate = System.currentTimeMillis();
                        }
                        AppThreadPool.getInstance()
                                .executeTask(
                                        () -> {
                                        });
                        int duration = getDuration();
                        int position = getCurrentPosition();
                        // Near the end the loop stops: duration 180000 and position 179750 leave
                        // 250, at most 300, so no tick is queued. The position check keeps it
                        // running at the start, when duration may still read 0.
                        if (duration - position <= 300 && getCurrentPosition() > 0) {
                            progressHandler.removeMessages(1);
                        } else {
                            progressHandler.sendEmptyMessageDelayed(1, 100);
                        }
                    } catch (Exception e) {
                        // A failed tick still schedules the next one, so a single error doesn't
                        // end updates.
                        progressHandler.sendEmptyMessageDelayed(1, 100);
                        e.fillInStackTrace();
                    }
                }
            };

    /**
     * Used by stop to drop both the progress tick and a pending retry.
     */
    private void cleanupHandlers() {
        progressHandler.removeMessages(1);
        mainHandler.removeCallbacks(progressRunnable);
    }

    private void removeCallback() {
        mainHandler.removeCallbacks(progressRunnable);
    }

    private void removeProgressMessages() {
        progressHandler.removeMessages(1);
    }

    /**
     * Despite its name, this is the retry action: it calls playSong with whatever currentSong
     * holds when it runs.
     */
    public final Runnable progressRunnable =
            new Runnable() {
                @Override
                public void run() {
                    playSong(currentSong);
                }
            };

    /**
     * Registered on the application context; from Android 13 it is marked not exported, so
     * broadcasts from other apps don't reach it.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_CLOSE);
        filter.addAction(ACTION_PREV);
        filter.addAction(ACTION_NEXT);
        MusicReceiver musicReceiver = new MusicReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BaseApplication.instance.registerReceiver(musicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            BaseApplication.instance.registerReceiver(musicReceiver, filter);
        }
    }

    /**
     * Action strings shared by the receiver filter and the notification button intents; both sides
     * must use the same values.
     */
    private static final String ACTION_PLAY = "musicnotificaion.Toy.play";
    private static final String ACTION_CLOSE = "musicnotificaion.Toy.close";
    private static final String ACTION_PREV = "musicnotificaion.Toy.prev";
    private static final String ACTION_NEXT = "musicnotificaion.Toy.next";

    {
        // Runs at construction, after the field initializers above it and before the constructor
        // body.
        notificationViews = new RemoteViews(packageName, R.layout.notification);
        Intent prevIntent = new Intent(ACTION_PREV);
        // Limited to this app's package so only its own receiver gets the action.
        prevIntent.setPackage(packageName);
        // All four intents use request code 0 but differ by action, so Android keeps them as
        // separate PendingIntents; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent leftPendingIntent =
                PendingIntent.getBroadcast(
                        BaseApplication.instance,
                        0,
                        prevIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        notificationViews.setOnClickPendingIntent(R.id.btn_notification_previous, leftPendingIntent);

        Intent playIntent = new Intent(ACTION_PLAY);
        playIntent.setPackage(packageName);
        PendingIntent middlePendingIntent =
                PendingIntent.getBroadcast(
                        BaseApplication.instance,
                        0,
                        playIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        // Pause and play buttons share one intent, and the receiver toggles based on the player's
        // current state.
        notificationViews.setOnClickPendingIntent(R.id.btn_notification_pause, middlePendingIntent);
        notificationViews.setOnClickPendingIntent(R.id.btn_notification_play, middlePendingIntent);

        Intent nextIntent = new Intent(ACTION_NEXT);
        nextIntent.setPackage(packageName);
        PendingIntent rightPendingIntent =
                PendingIntent.getBroadcast(
                        BaseApplication.instance,
                        0,
                        nextIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        notificationViews.setOnClickPendingIntent(R.id.btn_notification_next, rightPendingIntent);

        Intent closeIntent = new Intent(ACTION_CLOSE);
        closeIntent.setPackage(packageName);
        PendingIntent closePendingIntent =
                PendingIntent.getBroadcast(
                        BaseApplication.instance,
                        0,
                        closeIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        notificationViews.setOnClickPendingIntent(R.id.btn_notification_close, closePendingIntent);

        // Creates the manager and channel before the builder names that channel.
        createNotificationChannel();
        // Tapping the notification body sends a broadcast to NotificationClickReceiver.
        Intent intent = new Intent(BaseApplication.instance, NotificationClickReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(
                        BaseApplication.instance,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);
        // Marked ongoing and not cancelled on tap; only-alert-once keeps the repeated progress
        // re-posts silent.
        notification =
                new NotificationCompat.Builder(BaseApplication.instance, packageName)
                        .setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis()) // 设置通知时间
                        .setSmallIcon(R.drawable.explore_edit_music_cover) // 小图标
                        .setCustomContentView(notificationViews)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setAutoCancel(false)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setOnlyAlertOnce(true)
                        .setChannelId(packageName)
                        .setOngoing(true)
                        .build();
    }
}
