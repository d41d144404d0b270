/*
 * Implements ViewBinding with getRoot as its only member and declares no views, constructor or
 * factory methods.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NarrativeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
