// Stand-in for Filament's KtxLoader (com.google.android.filament:filament-utils-android:1.51.0, refused
// by the registry): the KTX image-based light is not decoded; a plain indirect light stands for it.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;

import java.nio.Buffer;

public final class KtxLoader {
    public static class Options {
        public boolean srgb;
    }

    private KtxLoader() {
    }

    public static IndirectLight createIndirectLight(Engine engine, Buffer buffer, Options options) {
        return new IndirectLight();
    }
}
