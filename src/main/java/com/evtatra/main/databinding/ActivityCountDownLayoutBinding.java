/*
 * Declares a ViewBinding with no view references whose getRoot returns null rather than a view.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCountDownLayoutBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
