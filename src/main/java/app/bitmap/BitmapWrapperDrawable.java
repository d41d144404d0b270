/*
 * Drawable that paints one bitmap with dithering and bitmap filtering. It reports the bitmap's
 * size, captured at construction, as both its intrinsic and minimum size. A null bitmap gives a 0
 * by 0 drawable that draws nothing. Alpha and color filter are applied through the shared Paint.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class BitmapWrapperDrawable extends Drawable {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final Paint paint;

    public BitmapWrapperDrawable(Bitmap bitmap2) {
        this.bitmap = bitmap2;
        if (bitmap2 != null) {
            this.width = bitmap2.getWidth();
            this.height = bitmap2.getHeight();
        } else {
            this.width = 0;
            this.height = 0;
        }
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap bitmap2 = this.bitmap;
        // A recycled bitmap is skipped, since Canvas throws when asked to draw one.
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            // Drawn unscaled at the canvas origin regardless of getBounds, so bounds that are
            // offset or larger do not move or stretch it.
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, this.paint);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getMinimumHeight() {
        return this.height;
    }

    @Override
    public final int getMinimumWidth() {
        return this.width;
    }

    @Override
    public final int getOpacity() {
        // Translucent, so callers assume transparent pixels may be present.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
