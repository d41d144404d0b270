// Stand-in for the Filament renderer's Scene (com.google.android.filament:filament-android:1.51.0,
// refused by the registry): it keeps its indirect light; nothing is rendered.
package com.google.android.filament;

public class Scene {
    private IndirectLight indirectLight;

    Scene() {
    }

    public void setIndirectLight(IndirectLight indirectLight) {
        this.indirectLight = indirectLight;
    }

    public IndirectLight getIndirectLight() {
        return indirectLight;
    }
}
