package app.util;

import java.io.File;

/**
 * The app's process-wide flags, two file-size helpers and the null check of a map entry.
 */
public final class AppFlags {

    /** Set while an account-block logout is being handled, so repeated block events skip it. */
    public static boolean isBlockHandling;

    /** Set when the token was invalidated (account blocked); after a new login, home is reached by event. */
    public static boolean isTokenInvalidate;

    /** Set once the version check has run in this process; cleared on login so it runs again. */
    public static boolean isVersionChecked;

    private AppFlags() {
    }

    /** Total size in bytes of the files under dir, 0 when it is missing or empty. */
    public static long getFolderSize(File dir) {
        long size = 0L;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0L;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : getFileSize(file);
        }
        return size;
    }

    /** Size in bytes of one file, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0L;
    }

    /** Rejects a null key or value of a map entry. */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
