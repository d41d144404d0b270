/*
 * Binds an already inflated report row holding two text views under a ConstraintLayout root. bind
 * looks up iv_report then tv_report and throws a NullPointerException naming the first missing
 * one; otherwise it returns the binding.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ItemEditSeleceReportHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_report and typed as a TextView, not an ImageView, so only TextView calls
   * apply to it.
   */
  @NonNull
  public final TextView ivReport;

  @NonNull
  public final TextView tvReport;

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

  @NonNull
  public static ItemEditSeleceReportHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_report is missing the block exits at once, so tv_report is never searched and the
      // message names iv_report.
      id = R.id.iv_report;
      TextView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new ItemEditSeleceReportHolderBinding((ConstraintLayout) rootView, ivReport, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
