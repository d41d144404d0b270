/*
 * Binds item_liked_article, a row with a cover area, type icon, duration, content text, node name,
 * link source and target names, and two ConstraintLayout Layer helpers. The two-argument inflate
 * resolves all views inline. The three-argument inflate optionally attaches the root and then
 * calls bind. Both walk the same twelve ids in the same order, and the first missing id ends the
 * walk with a NullPointerException naming it. Every lookup must succeed, including line, which no
 * field keeps.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.image.RoundLayout;

public final class ItemLikedArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The cover ConstraintLayout found under cl_cover; it is a child found by lookup, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final RoundLayout coverContainer;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivType;

  /**
   * Layer helpers from ConstraintLayout act on a group of referenced views at once, for example
   * translating or scaling them together.
   */
  @NonNull
  public final Layer linkLayer;

  @NonNull
  public final Layer mediaLayer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLinkSourceNodeName;

  @NonNull
  public final TextView tvLinkTargetNodeName;

  @NonNull
  public final TextView tvNodeName;

  /**
   * Takes the root first and then the eleven child views in the order the factories look them up,
   * leaving out line. The five TextView parameters share a type, so passing them in a swapped
   * order still compiles.
   */
  public ItemLikedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull RoundLayout coverContainer,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivType, @NonNull Layer linkLayer,
      @NonNull Layer mediaLayer, @NonNull TextView tvContent, @NonNull TextView tvDuration,
      @NonNull TextView tvLinkSourceNodeName, @NonNull TextView tvLinkTargetNodeName,
      @NonNull TextView tvNodeName) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.coverContainer = coverContainer;
    this.ivCover = ivCover;
    this.ivType = ivType;
    this.linkLayer = linkLayer;
    this.mediaLayer = mediaLayer;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvLinkSourceNodeName = tvLinkSourceNodeName;
    this.tvLinkTargetNodeName = tvLinkTargetNodeName;
    this.tvNodeName = tvNodeName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, using parent only for layout params. It then repeats bind's
   * lookups inline instead of delegating, so the id list exists twice and both copies must change
   * together.
   */
  @NonNull
  public static ItemLikedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_liked_article, parent, false);
    int id;
    // id always holds the lookup being tried; a null result breaks out with it unchanged, which is
    // how the message after the block names the missing view.
    missingId: {
      id = R.id.cl_cover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      RoundLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // line is required even though the constructor has no slot for it: if it is absent the build
      // fails here, and if it is present the local is dropped.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.link_layer;
      Layer linkLayer = ViewBindings.findChildViewById(rootView, id);
      if (linkLayer == null) {
        break missingId;
      }

      id = R.id.media_layer;
      Layer mediaLayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_link_source_node_name;
      TextView tvLinkSourceNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSourceNodeName == null) {
        break missingId;
      }

      id = R.id.tv_link_target_node_name;
      TextView tvLinkTargetNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTargetNodeName == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups pass; a different root
      // type throws ClassCastException, not the missing-id error.
      return new ItemLikedArticleBinding((ConstraintLayout) rootView, clCover, coverContainer,
          ivCover, ivType, linkLayer, mediaLayer, tvContent, tvDuration, tvLinkSourceNodeName,
          tvLinkTargetNodeName, tvNodeName);
    }
    // For example, with iv_type absent but cl_cover, coverContainer and iv_cover present, id is
    // R.id.iv_type and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLikedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand afterwards, so a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_liked_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere, checking the same twelve ids in the same order as the
   * two-argument inflate, so both report the same first missing id for a given layout.
   */
  @NonNull
  public static ItemLikedArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_cover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      RoundLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // As in inflate, line only has to exist; no field keeps it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.link_layer;
      Layer linkLayer = ViewBindings.findChildViewById(rootView, id);
      if (linkLayer == null) {
        break missingId;
      }

      id = R.id.media_layer;
      Layer mediaLayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_link_source_node_name;
      TextView tvLinkSourceNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSourceNodeName == null) {
        break missingId;
      }

      id = R.id.tv_link_target_node_name;
      TextView tvLinkTargetNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTargetNodeName == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      // Argument order must match the constructor: the link source name before the target name,
      // and tvNodeName last.
      return new ItemLikedArticleBinding((ConstraintLayout) rootView, clCover, coverContainer,
          ivCover, ivType, linkLayer, mediaLayer, tvContent, tvDuration, tvLinkSourceNodeName,
          tvLinkTargetNodeName, tvNodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
