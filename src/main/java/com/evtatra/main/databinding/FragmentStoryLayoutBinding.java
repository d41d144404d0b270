/*
 * Binds fragment_story_layout to two fields: a nested common-skeleton binding and a StoryView.
 * inflate inflates without attaching, adds the root to the parent when asked, then calls bind.
 * bind throws a NullPointerException naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.mine.StoryView;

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

  @NonNull
  public static FragmentStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run skeletonView then story_view; id keeps the one that failed, so the message after
    // the block names it.
    missingId: {
      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      ActivityCommonSkeletonBinding binding_skeletonView = ActivityCommonSkeletonBinding.bind(skeletonView);

      id = R.id.story_view;
      StoryView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have passed.
      return new FragmentStoryLayoutBinding((ConstraintLayout) rootView, binding_skeletonView,
          storyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
