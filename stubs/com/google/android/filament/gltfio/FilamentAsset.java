// Stand-in for the Filament glTF loader's FilamentAsset (com.google.android.filament:gltfio-android:1.51.0,
// refused by the registry): a loaded model as the app's code sees it, its root entity and bounding box.
package com.google.android.filament.gltfio;

import com.google.android.filament.Box;

public class FilamentAsset {
    private final int root;
    private final Box boundingBox;
    private final Animator animator = new Animator();

    public FilamentAsset(int root, Box boundingBox) {
        this.root = root;
        this.boundingBox = boundingBox;
    }

    public int getRoot() {
        return root;
    }

    public Box getBoundingBox() {
        return boundingBox;
    }

    public Animator getAnimator() {
        return animator;
    }
}
