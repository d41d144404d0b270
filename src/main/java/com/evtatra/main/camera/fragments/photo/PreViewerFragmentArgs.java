/*
 * Moves the photo viewer's uri between a navigation Bundle and a typed object: fromBundle checks
 * and reads it, and toBundle writes it under the same key, as the camera's photo-viewer directions
 * do.
 */
package com.evtatra.main.camera.fragments.photo;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The argument of the photo viewer: the uri of the captured photo, under "uri".
 */
public class PreViewerFragmentArgs implements NavArgs {
    @NonNull
    private final Uri uri;

    public PreViewerFragmentArgs(@NonNull Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public static PreViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Sets this class's loader before getParcelable unparcels the value.
        bundle.setClassLoader(PreViewerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("uri")) {
            throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
        }
        // Read as a Parcelable, the form toBundle and the camera's photo-viewer action store it
        // in.
        Uri uri = bundle.getParcelable("uri");
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        return new PreViewerFragmentArgs(uri);
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putParcelable("uri", uri);
        return result;
    }
}
