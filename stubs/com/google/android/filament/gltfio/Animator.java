// Stand-in for the Filament glTF loader's Animator (com.google.android.filament:gltfio-android:1.51.0,
// refused by the registry): a model here carries no animations, so there is nothing to apply.
package com.google.android.filament.gltfio;

public class Animator {
    Animator() {
    }

    public int getAnimationCount() {
        return 0;
    }

    public void applyAnimation(int animationIndex, float time) {
    }

    public void updateBoneMatrices() {
    }
}
