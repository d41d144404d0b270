// Stand-in for Filament's ModelViewer (com.google.android.filament:filament-utils-android:1.51.0, refused by
// the registry) with the members the app's copy added (tap listener, transparency, field of view). Nothing is
// drawn: it keeps the engine, scene, view and the loaded model as the app's code sees them, fetches the
// resources a glTF names, and tells a tap to the listener while taps are on.
package com.google.android.filament.utils;

import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewConfiguration;

import com.evtatra.main.opengl.ActionCallback;
import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.Scene;
import com.google.android.filament.View;
import com.google.android.filament.gltfio.Animator;
import com.google.android.filament.gltfio.FilamentAsset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

public class ModelViewer implements android.view.View.OnTouchListener {
    private static int nextEntity = 1;

    private final TextureView textureView;
    private final Engine engine;
    private final Scene scene;
    private final View view;
    private FilamentAsset asset;
    private double kFovDegrees = 45.0;
    private boolean isOnClick;
    private ActionCallback onClickListener;
    private float downX;
    private float downY;

    public ModelViewer(TextureView textureView) {
        this(textureView, Engine.create());
    }

    public ModelViewer(TextureView textureView, Engine engine) {
        this.textureView = textureView;
        this.engine = engine;
        this.scene = engine.createScene();
        this.view = engine.createView();
    }

    public Engine getEngine() {
        return engine;
    }

    public Scene getScene() {
        return scene;
    }

    public View getView() {
        return view;
    }

    public FilamentAsset getAsset() {
        return asset;
    }

    public Animator getAnimator() {
        return asset != null ? asset.getAnimator() : null;
    }

    public void loadModelGlb(Buffer buffer) {
        // Ignores the bytes in this stub and gives each model the next entity number and a unit
        // box at the origin, where Filament parses the GLB and measures its bounds.
        asset = new FilamentAsset(nextEntity++, new Box(0f, 0f, 0f, 1f, 1f, 1f));
    }

    /** Asks callback for each external resource (buffer or image uri) the glTF names. */
    public void loadModelGltf(Buffer buffer, Function1<String, Buffer> callback) {
        ByteBuffer bytes = ((ByteBuffer) buffer).duplicate();
        byte[] json = new byte[bytes.remaining()];
        bytes.get(json);
        try {
            JSONObject gltf = new JSONObject(new String(json, StandardCharsets.UTF_8));
            for (String key : new String[]{"buffers", "images"}) {
                JSONArray items = gltf.optJSONArray(key);
                for (int i = 0; items != null && i < items.length(); i++) {
                    String uri = items.getJSONObject(i).optString("uri", "");
                    if (!uri.isEmpty() && !uri.startsWith("data:")) {
                        // The buffer the callback returns is dropped here, while Filament's
                        // ModelViewer loads it into the model.
                        callback.invoke(uri);
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a glTF", e);
        }
        asset = new FilamentAsset(nextEntity++, new Box(0f, 0f, 0f, 1f, 1f, 1f));
    }

    /**
     * Draws nothing in this stub, where Filament's ModelViewer renders one frame.
     */
    public void render(long frameTimeNanos) {
    }

    public void makeItTransparent() {
        textureView.setOpaque(false);
    }

    public void setKFovDegrees(double kFovDegrees) {
        this.kFovDegrees = kFovDegrees;
    }

    public double getKFovDegrees() {
        return kFovDegrees;
    }

    public void setIsOnClick(boolean isOnClick) {
        this.isOnClick = isOnClick;
    }

    public void setOnClickListener(ActionCallback listener) {
        this.onClickListener = listener;
    }

    /**
     * Moves no camera in this stub, unlike Filament's ModelViewer, which orbits and zooms with the
     * gestures; only the tap check runs.
     */
    @Override
    public boolean onTouch(android.view.View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isOnClick && onClickListener != null) {
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                onClickListener.onAction();
            }
        }
        return true;
    }
}
