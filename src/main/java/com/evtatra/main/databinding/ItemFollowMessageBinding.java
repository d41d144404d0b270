/*
 * Implements ViewBinding without any fields, and getRoot returns null.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFollowMessageBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
