/*
 * Holds direct references to the views of the activity_new_media_lib layout, so callers skip
 * repeated id lookups. inflate builds the view tree with no parent and hands it to bind. bind
 * finds twelve required children by id in a fixed order and passes them to the constructor, which
 * also points several extra fields at those same view objects. A missing child stops bind at the
 * first failed lookup and raises a NullPointerException naming that id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the activity_new_media_lib layout.
 */
public final class ActivityNewMediaLibBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the given view to LinearLayout only after every lookup
     * has passed, so any other root type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvOperate;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvAudio;

    @NonNull
    public final TOYEmptyLayout llEmpty;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final RecyclerView rvAudio;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView selectedCountText;

    @NonNull
    public final ImageView ivDelete;

    /**
     * manageText and every field after it hold no views of their own: each is a second name for a
     * view passed to the constructor, so both names refer to one object.
     */
    @NonNull
    public final TextView manageText;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final RecyclerView videoRecyclerView;

    @NonNull
    public final RecyclerView audioRecyclerView;

    @NonNull
    public final TOYEmptyLayout emptyView;

    @NonNull
    public final RecyclerView firstTabIndicator;

    @NonNull
    public final RecyclerView listLayout;

    @NonNull
    public final RecyclerView previewLayout;

    public ActivityNewMediaLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvOperate, @NonNull TextView tvImage, @NonNull TextView tvVideo,
            @NonNull TextView tvAudio, @NonNull TOYEmptyLayout llEmpty,
            @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo,
            @NonNull RecyclerView rvAudio, @NonNull LinearLayout bottomLayout,
            @NonNull TextView selectedCountText, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvOperate = tvOperate;
        this.tvImage = tvImage;
        this.tvVideo = tvVideo;
        this.tvAudio = tvAudio;
        this.llEmpty = llEmpty;
        this.rvImage = rvImage;
        this.rvVideo = rvVideo;
        this.rvAudio = rvAudio;
        this.bottomLayout = bottomLayout;
        this.selectedCountText = selectedCountText;
        this.ivDelete = ivDelete;
        // Alias assignments: manageText shares tvOperate, deleteIcon and deleteButton both share
        // ivDelete, and each RecyclerView gets two more names; for example rvImage is also
        // imageRecyclerView and firstTabIndicator.
        this.manageText = tvOperate;
        this.deleteIcon = ivDelete;
        this.deleteButton = ivDelete;
        this.imageRecyclerView = rvImage;
        this.videoRecyclerView = rvVideo;
        this.audioRecyclerView = rvAudio;
        this.emptyView = llEmpty;
        this.firstTabIndicator = rvImage;
        this.listLayout = rvVideo;
        this.previewLayout = rvAudio;
    }

    /**
     * Returns the same LinearLayout the constructor received, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMediaLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is left detached and layout
        // parameters declared on the XML root are not applied; attaching it is left to the caller.
        View rootView = inflater.inflate(R.layout.activity_new_media_lib, null, false);
        return bind(rootView);
    }

    /**
     * Searches only below rootView: ViewBindings.findChildViewById walks the root's children, so
     * an id placed on the root itself would not be found.
     */
    @NonNull
    public static ActivityNewMediaLibBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Lookups run in order, and the first null result breaks out of the block, skipping every
        // later lookup and the constructor call.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_operate;
            TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
            if (tvOperate == null) {
                break missingId;
            }
            id = R.id.tv_image;
            TextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }
            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }
            id = R.id.tv_audio;
            TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvAudio == null) {
                break missingId;
            }
            id = R.id.ll_empty;
            TOYEmptyLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }
            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }
            id = R.id.rv_audio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.selected_count_text;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            return new ActivityNewMediaLibBinding((LinearLayout) rootView, ivBack, tvOperate,
                    tvImage, tvVideo, tvAudio, llEmpty, rvImage, rvVideo, rvAudio, bottomLayout,
                    selectedCountText, ivDelete);
        }
        // Turns the failed numeric id into its resource name, of the form package:id/rv_video when
        // the video list is absent, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
