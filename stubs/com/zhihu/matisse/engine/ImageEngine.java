// Stand-in for Matisse (com.zhihu.android:matisse:0.5.3-beta3, refused by the registry): what loads
// the picker's thumbnails.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
