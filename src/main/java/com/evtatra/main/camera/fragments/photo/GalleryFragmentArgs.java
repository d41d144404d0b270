/*
 * Moves the gallery's single required string between a navigation Bundle and a typed object:
 * fromBundle reads and checks it, getRootDirectory hands it out, and toBundle writes it back under
 * the same key, so toBundle's output always passes fromBundle.
 */
package com.evtatra.main.camera.fragments.photo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The argument of the gallery: the path of the folder whose images it shows, under "root_directory".
 */
public class GalleryFragmentArgs implements NavArgs {
    @NonNull
    private final String rootDirectory;

    /**
     * Stores the value as given; only fromBundle checks for null.
     */
    public GalleryFragmentArgs(@NonNull String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    @NonNull
    public static GalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
        // A missing key and a key that holds null both throw IllegalArgumentException, as there is
        // no default to fall back on.
        if (!bundle.containsKey("root_directory")) {
            throw new IllegalArgumentException("Required argument \"root_directory\" is missing and does not have an android:defaultValue");
        }
        String rootDirectory = bundle.getString("root_directory");
        if (rootDirectory == null) {
            throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
        }
        return new GalleryFragmentArgs(rootDirectory);
    }

    @NonNull
    public String getRootDirectory() {
        return rootDirectory;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("root_directory", rootDirectory);
        return result;
    }
}
