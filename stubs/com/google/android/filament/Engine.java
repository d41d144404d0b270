// Stand-in for the Filament renderer's Engine (com.google.android.filament:filament-android:1.51.0,
// refused by the registry; its native renderer can't run here anyway). Nothing is drawn: the engine
// hands out the plain objects the app's code works with and keeps the transforms it is given.
package com.google.android.filament;

public class Engine {
    private final TransformManager transformManager = new TransformManager();

    private Engine() {
    }

    public static Engine create() {
        return new Engine();
    }

    public Scene createScene() {
        return new Scene();
    }

    public View createView() {
        return new View();
    }

    public Fence createFence() {
        return new Fence();
    }

    public void destroyFence(Fence fence) {
    }

    public TransformManager getTransformManager() {
        return transformManager;
    }

    public void destroy() {
    }
}
