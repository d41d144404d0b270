/*
 * Stores a Lottie image folder path and the image asset map. When the drawable callback is a View,
 * it also keeps the view's application context; otherwise the context is null.
 */
package app.lottie;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class LottieImageAssets {
    public static final Object lock = new Object();
    public final String imageFolder;
    public final Map<String, LottieImageAsset> compositions;
    @Nullable
    public final Context context;

    public LottieImageAssets(Drawable.Callback callback, String str, Map map) {
        // A trailing slash is appended so file names can be joined directly, e.g. images becomes
        // images/; null or empty folders are kept as they are.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str + '/';
        }
        this.imageFolder = str;
        this.compositions = map;

        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        // The application context is stored, so no reference to the view's own context is kept.
        this.context = ((View) callback).getContext().getApplicationContext();
    }
}
