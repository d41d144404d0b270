/*
 * Wraps the video viewer's one required uri argument: fromBundle rejects a bundle with no "uri"
 * key or a null value there, getUri returns it, and toBundle puts it back as a Parcelable under
 * the same key.
 */
package com.evtatra.main.camera.fragments.video;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The argument of the video viewer: the uri of the recorded video, under "uri".
 */
public class VideoViewerFragmentArgs implements NavArgs {
    @NonNull
    private final Uri uri;

    /**
     * Unlike fromBundle, this does not check for null.
     */
    public VideoViewerFragmentArgs(@NonNull Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public static VideoViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(VideoViewerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("uri")) {
            throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
        }
        // Read as a Parcelable, matching how the camera's video-viewer action packs it.
        Uri uri = bundle.getParcelable("uri");
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        return new VideoViewerFragmentArgs(uri);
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
