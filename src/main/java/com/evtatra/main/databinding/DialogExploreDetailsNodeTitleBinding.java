/*
 * A ViewBinding implementation holding no view references and offering neither an inflate nor a
 * bind method.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogExploreDetailsNodeTitleBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
