package com.evtatra.main.camera.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evtatra.main.R$id;

/**
 * Directions for the camera-to-gallery action. The constructor takes no arguments, and the action
 * is identified by its id resource.
 */
public class CameraFragmentDirections$ActionCameraToGallery implements NavDirections {

    public CameraFragmentDirections$ActionCameraToGallery() {
    }
    @Override
    @NonNull
    public final Bundle getArguments() {
        new Bundle();
        throw null;
    }

    @Override
    public final int getActionId() {
        return R$id.action_camera_to_gallery;
    }

    @Override
    public final boolean equals(Object object) {
        // The identity check comes first, then the exact class match, so subclasses never compare
        // equal.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CameraFragmentDirections$ActionCameraToGallery that = (CameraFragmentDirections$ActionCameraToGallery) object;
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        getActionId();
        throw null;
    }
}
