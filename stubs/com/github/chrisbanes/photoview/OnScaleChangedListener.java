// Stand-in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0, refused by the registry): what a photo
// view reports when its zoom changes.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
