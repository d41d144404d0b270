/*
 * Builds the NavDirections objects for the three actions that leave the camera screen. Each static
 * factory returns a new action object. NavController.navigate takes such an object, reads
 * getActionId for the action to follow and getArguments for the Bundle handed to the destination.
 * The two viewer actions keep their single uri argument in a map under the key "uri", reject a
 * null uri when built, and put it into the Bundle as a Parcelable. The gallery action passes an
 * empty Bundle. Two actions are equal when their class, action id and uri all match.
 */
package com.evtatra.main.camera.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evtatra.main.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The navigation actions that leave the camera screen: to the photo viewer and the video viewer
 * with the captured file's uri, and to the gallery.
 */
public class CameraFragmentDirections {

    /**
     * The constructor is private so that callers only use the static factories.
     */
    private CameraFragmentDirections() {
    }

    /**
     * The uri must not be null; the action's constructor checks this and throws
     * IllegalArgumentException if it is.
     */
    @NonNull
    public static ActionCameraFragmentToPhotoViewer actionCameraFragmentToPhotoViewer(@NonNull Uri uri) {
        return new ActionCameraFragmentToPhotoViewer(uri);
    }

    @NonNull
    public static ActionCameraFragmentToVideoViewer actionCameraFragmentToVideoViewer(@NonNull Uri uri) {
        return new ActionCameraFragmentToVideoViewer(uri);
    }

    @NonNull
    public static ActionCameraToGallery actionCameraToGallery() {
        return new ActionCameraToGallery();
    }

    /**
     * Holds the uri for the photo viewer. The map is the only state, and the constructor always
     * fills it, so getUri never returns null.
     */
    public static class ActionCameraFragmentToPhotoViewer implements NavDirections {
        @NonNull
        public final HashMap arguments = new HashMap();

        public ActionCameraFragmentToPhotoViewer(
                @NonNull Uri uri) {
            // The @NonNull annotation alone does not stop a Java caller from passing null, so the
            // check fails early here instead of at navigation time.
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
            // A new Bundle is built on every call, so changing it does not change the action.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("uri")) {
                Uri uri = (Uri) this.arguments.get("uri");
                // android.net.Uri implements Parcelable, so the uri goes in with putParcelable. A
                // destination must read it back under the same key, "uri".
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
            return R.id.action_camera_fragment_to_photo_viewer;
        }

        /**
         * Two actions are equal only if they are the same class, both hold or both lack "uri",
         * their uris are equal, and their action ids match.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCameraFragmentToPhotoViewer that = (ActionCameraFragmentToPhotoViewer) object;
            if (this.arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
                return false;
            }
            // Null-tolerant comparison: when this uri is null, the other uri must be null too.
            if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines the uri hash and the action id with the usual 31 multiplier, so equal actions
         * get equal hashes. Example: a uri hash of 5 gives 31 * (31 + 5) + actionId, which is 1116
         * + actionId.
         */
        @Override
        public final int hashCode() {
            int result = 1;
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

    /**
     * Same layout and rules as the photo-viewer action; only the action id returned by getActionId
     * differs.
     */
    public static class ActionCameraFragmentToVideoViewer implements NavDirections {
        @NonNull
        public final HashMap arguments = new HashMap();

        public ActionCameraFragmentToVideoViewer(
                @NonNull Uri uri) {
            if (uri == null) {
                throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
            }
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
                if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                    __result.putParcelable("uri", Parcelable.class.cast(uri));
                } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                    __result.putSerializable("uri", Serializable.class.cast(uri));
                } else {
                    throw new UnsupportedOperationException(Uri.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_camera_fragment_to_video_viewer;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCameraFragmentToVideoViewer that = (ActionCameraFragmentToVideoViewer) object;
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
            result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionCameraFragmentToVideoViewer(actionId=" + getActionId() + "){"
                    + "uri=" + getUri()
                    + "}";
        }
    }

    /**
     * Directions for the camera-to-gallery action. It takes no arguments; the action is identified
     * by its id resource.
     */
    public static class ActionCameraToGallery implements NavDirections {

        public ActionCameraToGallery() {
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            return new Bundle();
        }

        @Override
        public final int getActionId() {
            return R.id.action_camera_to_gallery;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCameraToGallery that = (ActionCameraToGallery) object;
            // There are no arguments and the id is a constant, so any two instances of this class
            // are equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public final int hashCode() {
            // Equals 31 * 1 + actionId, the same form the viewer actions use with no argument
            // term. It depends only on the action id, which matches what equals compares.
            return 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ActionCameraToGallery(actionId=" + getActionId() + "){}";
        }
    }
}
