/*
 * Keeps a ConstraintLayout root and an inner ConstraintLayout, cl, both supplied through the
 * constructor. No inflate or bind method exists, so the caller locates every view it passes in.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.search.widget.StatisticsView;

public final class ItemLabelSearchConnectionResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout from rootView, handed in by the caller rather than looked up here.
   */
  @NonNull
  public final ConstraintLayout cl;

  public ItemLabelSearchConnectionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView img, @NonNull TextView name, @NonNull StatisticsView statistic,
      @NonNull ConstraintLayout cl) {
    this.rootView = rootView;
    this.cl = cl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
