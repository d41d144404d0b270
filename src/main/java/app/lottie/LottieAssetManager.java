/*
 * Holds a Lottie drawable's asset manager together with a font extension and string, bitmap and
 * font caches. The asset manager comes from the context of the view that serves as the callback.
 */
package app.lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

public final class LottieAssetManager {
    public String fontExtension = ".ttf";
    public final AssetManager assetManager;
    public final MutablePair<String> stringCache = new MutablePair<>();
    public final HashMap bitmapCache = new HashMap();
    public final HashMap fontCache = new HashMap();

    public LottieAssetManager(Drawable.Callback callback) {
        // Without a View callback no context is reachable, so a warning is logged and the asset
        // manager stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            return;
        }
        this.assetManager = ((View) callback).getContext().getAssets();
    }
}
