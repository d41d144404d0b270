/*
 * Binds layout fragment_liked_layout to a ConstraintLayout root holding two required children.
 * inflate inflates against an optional parent, attaches the root only when asked, and calls bind.
 * bind checks tabLayout before viewPager and throws NullPointerException naming the first one
 * missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.message.widget.TabLayout;

/**
 * TabLayout here is the app's own class from com.evtatra.main.message.widget, not a library tab
 * layout. The pager is ViewPager2.
 */
public final class FragmentLikedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentLikedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is what bind receives. A
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_liked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only tabLayout is reported, since the block exits on the first
    // failed lookup.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a non-ConstraintLayout root surfaces as
      // ClassCastException only when the children exist.
      return new FragmentLikedLayoutBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
