/*
 * Static helpers that look up the Vibrator service on each call and vibrate once at default
 * amplitude. From API 26 (O) they use VibrationEffect.createOneShot; below that they use the older
 * duration overload.
 */
package com.evtatra.main.utils;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

/**
 * 震动反馈帮助类
 * 需要添加 权限：android.permission.VIBRATE
 */
public final class VibratorHelper {

    /**
     * Overwritten on every call; it holds the service fetched last.
     */
    public static Vibrator vibrator;

    /**
     * 触发震动
     *
     * @param context 上下文
     */
    public static void vibrate(Context context) {
        // Fixed 60 ms pulse.
        vibrator = context.getSystemService(Vibrator.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(60, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(60);
        }
    }

    /**
     * 触发震动, for the given milliseconds
     */
    public static void vibrate(Context context, long milliseconds) {
        vibrator = context.getSystemService(Vibrator.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(milliseconds, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
