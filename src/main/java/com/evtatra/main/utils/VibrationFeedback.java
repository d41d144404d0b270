/*
 * Gives a 1 ms vibration and sets pending to true. It then schedules resetTask, built with this
 * object, to run 1 ms later on a single-thread scheduler. If the scheduler rejects the task, the
 * error is only logged.
 */
package com.evtatra.main.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 震动反馈
 */
public final class VibrationFeedback {
    public final Vibrator vibrator;
    public final ScheduledThreadPoolExecutor scheduler;
    public boolean pending = false;
    public final app.dispatch.MusicWidgetTask resetTask = new app.dispatch.MusicWidgetTask(this, 10);

    public VibrationFeedback(Activity context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // One thread, so scheduled tasks run one after another.
        scheduler = new ScheduledThreadPoolExecutor(1);
    }

    public final void triggerVibration() {
        // 1ms的震动
        pending = true;
        vibrator.vibrate(1);
        try {
            scheduler.schedule(resetTask, 1, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Log.e("p", e.getMessage());
        }
    }
}
