package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * This class only has a constructor and looks up no ids. Whatever views the caller passes become
 * the fields as given.
 */
public final class FragmentTabFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityFollowSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Argument order follows field order: rootView first, then the children, with the skeleton as a
   * prebuilt binding.
   */
  public FragmentTabFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull RecyclerView recyclerView,
      @NonNull ActivityFollowSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
