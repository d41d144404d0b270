/*
 * Computes one flag value once, when the class loads, from the SDK level and the preview codename.
 */
package app.binder;

import android.os.Build;

public final class AndroidSCompat {
    // PendingIntent.FLAG_MUTABLE on Android S and later (including S previews), else 0
    public static final int sdkFlag;
    static {
        boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
        boolean isAtLeastR = Build.VERSION.SDK_INT >= 30;
        String codename = Build.VERSION.CODENAME;
        // A preview counts as S when the SDK is at least 30 and the codename is one letter from S
        // to Z; for example, codename "S" on SDK 30.
        boolean isPreviewS = isAtLeastR && codename.length() == 1 && codename.charAt(0) >= 'S' && codename.charAt(0) <= 'Z';
        if (isAtLeastS || isPreviewS) {
            sdkFlag = 33554432;
        } else {
            sdkFlag = 0;
        }
    }
}
