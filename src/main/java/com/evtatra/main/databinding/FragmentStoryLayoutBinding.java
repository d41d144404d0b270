package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.mine.StoryView;

/**
 * There is only a constructor, so no id lookup happens here. The skeleton arrives as a ready
 * binding.
 */
public final class FragmentStoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivityCommonSkeletonBinding skeletonView;

  @NonNull
  public final StoryView storyView;

  public FragmentStoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCommonSkeletonBinding skeletonView, @NonNull StoryView storyView) {
    this.rootView = rootView;
    this.skeletonView = skeletonView;
    this.storyView = storyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
