/*
 * Binds fragment_tab_follow: an empty-state layout, a search text field and icon, a list, a nested
 * follow-skeleton binding and a refresh container. The single-argument inflate builds the layout
 * with no parent and passes it to bind. bind looks the six ids up in declaration order and throws
 * a NullPointerException naming the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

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

  @NonNull
  public static FragmentTabFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element get no params to apply to, so
    // whoever attaches the returned root supplies them.
    View root = inflater.inflate(R.layout.fragment_tab_follow, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentTabFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at the failed id; for example, a missing
    // search_icon makes the message carry the full resource name of R.id.search_icon.
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The list is found under R.id.recyclerView, while the message layout binding uses
      // R.id.mRecyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      // The skeleton child is wrapped as an ActivityFollowSkeletonBinding, so its views are
      // reached through skeletonView.
      ActivityFollowSkeletonBinding binding_skeletonView = ActivityFollowSkeletonBinding.bind(skeletonView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed.
      return new FragmentTabFollowBinding((ConstraintLayout) rootView, emptyLayout, searchEditText,
          searchIcon, recyclerView, binding_skeletonView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
