/*
 * Binds R.layout.poster_share_layout: a ConstraintLayout root with about twenty children,
 * including images, texts, a Layer helper, a ShareConstraintLayout and two included sub-layouts.
 * inflate creates the view with no parent and passes it to bind. bind looks up twenty IDs in a
 * fixed order. For the two included layouts, narrative_binding and space_binding, it finds the
 * view and then builds a nested binding from it, so their own lookups run in the middle of this
 * one. The first missing ID, here or inside a nested bind, stops construction with an exception.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.mine.widget.CircleImageView;
import com.evtatra.main.share.ShareConstraintLayout;
import com.evtatra.main.widget.image.RoundImageView;

public final class PosterShareLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final RoundImageView coverView;

    @NonNull
    public final ImageView qrcodeView;

    @NonNull
    public final TextView titleView;

    /**
     * Nested binding built by PosterShareNarrativeLayoutBinding.bind from the view with ID
     * narrative_binding; its root is that view.
     */
    @NonNull
    public final PosterShareNarrativeLayoutBinding narrativeBinding;

    /**
     * Layer is a ConstraintLayout helper, and because it is a View subclass the same child lookup
     * finds it by ID.
     */
    @NonNull
    public final Layer layer;

    /**
     * Nested binding built by PosterShareSpaceLayoutBinding.bind from the view with ID
     * space_binding.
     */
    @NonNull
    public final PosterShareSpaceLayoutBinding spaceBinding;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ShareConstraintLayout shareLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ImageView miniQrcode;

    @NonNull
    public final TextView shareWechatFriends;

    @NonNull
    public final TextView shareWechatTimeline;

    @NonNull
    public final TextView shareSave;

    @NonNull
    public final TextView cancelView;

    /**
     * The twenty-one parameters follow the field declaration order, from rootView to cancelView.
     */
    public PosterShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundView, @NonNull CircleImageView avatarView, @NonNull TextView nameView, @NonNull TextView descView, @NonNull RoundImageView coverView, @NonNull ImageView qrcodeView, @NonNull TextView titleView, @NonNull PosterShareNarrativeLayoutBinding narrativeBinding, @NonNull Layer layer, @NonNull PosterShareSpaceLayoutBinding spaceBinding, @NonNull ImageView logoView, @NonNull TextView timeView, @NonNull ShareConstraintLayout shareLayout, @NonNull TextView contentView, @NonNull TextView footerView,
                                    @NonNull ImageView miniQrcode,
                                    @NonNull TextView shareWechatFriends,
                                    @NonNull TextView shareWechatTimeline,
                                    @NonNull TextView shareSave, @NonNull TextView cancelView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.descView = descView;
        this.coverView = coverView;
        this.qrcodeView = qrcodeView;
        this.titleView = titleView;
        this.narrativeBinding = narrativeBinding;
        this.layer = layer;
        this.spaceBinding = spaceBinding;
        this.logoView = logoView;
        this.timeView = timeView;
        this.shareLayout = shareLayout;
        this.contentView = contentView;
        this.footerView = footerView;
        this.miniQrcode = miniQrcode;
        this.shareWechatFriends = shareWechatFriends;
        this.shareWechatTimeline = shareWechatTimeline;
        this.shareSave = shareSave;
        this.cancelView = cancelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PosterShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and the view is not
        // attached, so the caller must place the root.
        View root = inflater.inflate(R.layout.poster_share_layout, null, false);
        return bind(root);
    }

    @NonNull
    public static PosterShareLayoutBinding bind(@NonNull View rootView) {
        int id;
        // IDs are checked top to bottom, starting at background_view and ending at cancelView. For
        // example, if both qrcode_view (sixth) and logo_view (eleventh) are missing, the exception
        // names qrcode_view.
        missingId: {
            id = R.id.background_view;
            ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.desc_view;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.cover_view;
            RoundImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.qrcode_view;
            ImageView qrcodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.narrative_binding;
            // The included layout is found as a plain View and then wrapped. Any missing ID inside
            // the narrative layout is thrown from that nested bind, before layer and the later IDs
            // are checked.
            View narrativeBinding = ViewBindings.findChildViewById(rootView, id);
            if (narrativeBinding == null) {
                break missingId;
            }
            // The nested binding is created only after narrative_binding has been found, so bind
            // never receives null.
            PosterShareNarrativeLayoutBinding binding_narrativeBinding = PosterShareNarrativeLayoutBinding.bind(narrativeBinding);

            id = R.id.layer;
            Layer layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.space_binding;
            // This follows the same pattern as narrative_binding.
            // PosterShareSpaceLayoutBinding.bind runs here, between the layer and logo_view
            // lookups.
            View spaceBinding = ViewBindings.findChildViewById(rootView, id);
            if (spaceBinding == null) {
                break missingId;
            }
            PosterShareSpaceLayoutBinding binding_spaceBinding = PosterShareSpaceLayoutBinding.bind(spaceBinding);

            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.share_layout;
            ShareConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.mini_qrcode;
            ImageView miniQrcode = ViewBindings.findChildViewById(rootView, id);
            if (miniQrcode == null) {
                break missingId;
            }

            id = R.id.share_wechat_friends;
            TextView shareWechatFriends = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatFriends == null) {
                break missingId;
            }

            id = R.id.share_wechat_timeline;
            TextView shareWechatTimeline = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatTimeline == null) {
                break missingId;
            }

            id = R.id.share_save;
            TextView shareSave = ViewBindings.findChildViewById(rootView, id);
            if (shareSave == null) {
                break missingId;
            }

            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup and both nested binds
            // have succeeded.
            return new PosterShareLayoutBinding((ConstraintLayout) rootView, backgroundView,
                    avatarView, nameView, descView, coverView, qrcodeView, titleView,
                    binding_narrativeBinding, layer, binding_spaceBinding, logoView, timeView,
                    shareLayout, contentView, footerView, miniQrcode, shareWechatFriends,
                    shareWechatTimeline, shareSave, cancelView);
        }
        // Turns the failing ID into its resource name for the message. Failures inside the nested
        // binds do not reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
