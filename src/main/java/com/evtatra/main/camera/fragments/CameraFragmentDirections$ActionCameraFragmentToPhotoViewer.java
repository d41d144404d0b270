package com.evtatra.main.camera.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evtatra.main.R$id;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions for the camera-to-photo-viewer action. They carry one required argument
 * stored under the key "uri".
 */
public class CameraFragmentDirections$ActionCameraFragmentToPhotoViewer implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public CameraFragmentDirections$ActionCameraFragmentToPhotoViewer(
            @NonNull Uri uri) {
        // Null is rejected here, so getUri returns a non-null value unless the public map is
        // changed directly.
        if (uri == null)
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        this.arguments.put("uri", uri);
    }

    @NonNull
    public final Uri getUri() {
        return (Uri) this.arguments.get("uri");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // android.net.Uri implements Parcelable, so this branch is always taken. The
            // Serializable and exception branches are not reached for this type.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                __result.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                __result.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R$id.action_camera_fragment_to_photo_viewer;
    }

    /**
     * Two instances are equal when the key presence, the uri value and the action id all match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CameraFragmentDirections$ActionCameraFragmentToPhotoViewer that = (CameraFragmentDirections$ActionCameraFragmentToPhotoViewer) object;
        if (this.arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Uses the same fields as equals so equal instances hash alike. For uri hash h and action
        // id a, the result is 31 * (31 + h) + a.
        result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCameraFragmentToPhotoViewer(actionId=" + getActionId() + "){"
                + "uri=" + getUri()
                + "}";
    }
}
