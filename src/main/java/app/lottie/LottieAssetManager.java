package app.lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import h.i_2;

import java.util.HashMap;

import o.c;

public final class LottieAssetManager {
    public String fontExtension = ".ttf";
    public final AssetManager assetManager;
    public final i_2<String> stringCache = new i_2<>();
    public final HashMap bitmapCache = new HashMap();
    public final HashMap fontCache = new HashMap();

    public LottieAssetManager(Drawable.Callback callback) {
        // Without a View host there is no context, so assetManager stays null and images cannot
        // load.
        if (!(callback instanceof View)) {
            c.b("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            return;
        }
        this.assetManager = ((View) callback).getContext().getAssets();
    }
}
