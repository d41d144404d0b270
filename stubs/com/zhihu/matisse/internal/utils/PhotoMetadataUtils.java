// Stand-in for Matisse (com.zhihu.android:matisse:0.5.3-beta3, refused by the registry): sizes of the
// picked files as the pickers' messages show them.
package com.zhihu.matisse.internal.utils;

public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    /** The size in MB, to one decimal: 10485760 bytes give 10.0. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10f) / 10f;
    }
}
