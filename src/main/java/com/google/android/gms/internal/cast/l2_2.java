package com.google.android.gms.internal.cast;

import java.io.File;

/**
 * The app's process-wide flags and two file-size helpers, kept under the name the callers use.
 */
public final class l2_2 {

    /** Set while an account-block logout is being handled, so repeated block events skip it. */
    public static boolean e;

    /** Set when the token was invalidated (account blocked); after a new login, home is reached by event. */
    public static boolean f;

    /** Set once the version check has run in this process; cleared on login so it runs again. */
    public static boolean g;

    private l2_2() {
    }

    /** Total size in bytes of the files under dir, 0 when it is missing or empty. */
    public static long n(File dir) {
        long size = 0L;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0L;
        }
        for (File file : files) {
            size += file.isDirectory() ? n(file) : m(file);
        }
        return size;
    }

    /** Size in bytes of one file, 0 when it does not exist. */
    public static long m(File file) {
        return file.exists() ? file.length() : 0L;
    }

    /** Rejects a null key or value of a map entry. */
    public static void e(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
