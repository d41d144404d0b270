package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, and its only constructor takes no arguments.
 */
public final class DetailItemTagLayoutBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }

    public DetailItemTagLayoutBinding() {
        throw null;
    }
}
