// Stand-in for the Filament renderer's IndirectLight (com.google.android.filament:filament-android:1.51.0,
// refused by the registry): it keeps its intensity; nothing is lit.
package com.google.android.filament;

public class IndirectLight {
    private float intensity = 30000f;

    public IndirectLight() {
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }
}
