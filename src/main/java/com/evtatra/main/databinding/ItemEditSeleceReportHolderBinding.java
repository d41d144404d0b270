package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEditSeleceReportHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ivReport;

  @NonNull
  public final TextView tvReport;

  /**
   * ivReport and tvReport are both TextViews, so only argument order tells them apart.
   */
  public ItemEditSeleceReportHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivReport, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivReport = ivReport;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
