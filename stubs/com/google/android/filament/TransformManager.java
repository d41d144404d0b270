// Stand-in for the Filament renderer's TransformManager (com.google.android.filament:filament-android:1.51.0,
// refused by the registry): it keeps each entity's local transform (16 floats, column-major).
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class TransformManager {
    private final Map<Integer, float[]> transforms = new HashMap<>();

    TransformManager() {
    }

    /**
     * Returns the entity itself here, while Filament returns its own handle, zero for an entity
     * without a transform component.
     */
    public int getInstance(int entity) {
        return entity;
    }

    public void setTransform(int instance, float[] localTransform) {
        transforms.put(instance, localTransform.clone());
    }

    public float[] getTransform(int instance, float[] out) {
        float[] result = out != null && out.length >= 16 ? out : new float[16];
        float[] transform = transforms.get(instance);
        if (transform != null) {
            System.arraycopy(transform, 0, result, 0, 16);
        } else {
            for (int i = 0; i < 16; i++) {
                result[i] = i % 5 == 0 ? 1f : 0f;
            }
        }
        return result;
    }
}
