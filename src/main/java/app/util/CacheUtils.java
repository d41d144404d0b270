package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache helpers for the settings page: the size of what "clear cache" removes, its
 * removal, and the size as text.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** Deletes file, and first everything under it when it is a folder; a null file is skipped. */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteFile(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /** Bytes held by the folders that clearing the cache removes (img folders and cache dirs). */
    public static long getCacheSize(Context context) {
        long size = AppFlags.getFolderSize(new File(context.getFilesDir().getPath() + File.separator + "img"));
        size += AppFlags.getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                size += AppFlags.getFolderSize(new File(external.getPath() + File.separator + "img"));
            }
            File externalCache = context.getExternalCacheDir();
            if (externalCache != null) {
                size += AppFlags.getFolderSize(externalCache);
            }
        }
        return size;
    }

    /** A byte count as text: "0MB" for nothing, else B, KB, MB or GB with up to two decimals. */
    public static String formatSize(long size) {
        if (size <= 0L) {
            return "0MB";
        }
        if (size < 1024L) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024.0) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024.0) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
