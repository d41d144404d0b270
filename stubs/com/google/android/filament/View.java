// Stand-in for the Filament renderer's View (com.google.android.filament:filament-android:1.51.0,
// refused by the registry): it keeps its blend mode; nothing is rendered.
package com.google.android.filament;

public class View {
    public enum BlendMode { OPAQUE, TRANSLUCENT }

    private BlendMode blendMode = BlendMode.OPAQUE;

    View() {
    }

    public void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }
}
