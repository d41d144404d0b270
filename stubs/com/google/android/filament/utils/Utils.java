// Stand-in for Filament's utils (com.google.android.filament:filament-utils-android:1.51.0, refused by the
// registry): init() would load the native libraries; there are none to load here.
package com.google.android.filament.utils;

public final class Utils {
    private Utils() {
    }

    public static void init() {
    }
}
