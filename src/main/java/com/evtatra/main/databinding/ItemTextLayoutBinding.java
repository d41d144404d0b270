/*
 * A ViewBinding with no view fields or factory methods; getRoot is its only member.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTextLayoutBinding implements ViewBinding {

  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
