/*
 * Wraps a LinearLayout root holding a BannerViewPager, a count TextView and an expand ImageView.
 * The only inflate variant passes no parent. bind resolves the three children by ID in order and
 * builds the binding only if all of them exist.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for the fragment_tab_audio layout.
 */
public final class FragmentTabAudioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bvpAudio;

    @NonNull
    public final TextView tvAudioCount;

    @NonNull
    public final ImageView ivAudioExpand;

    public FragmentTabAudioBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager bvpAudio, @NonNull TextView tvAudioCount,
            @NonNull ImageView ivAudioExpand) {
        this.rootView = rootView;
        this.bvpAudio = bvpAudio;
        this.tvAudioCount = tvAudioCount;
        this.ivAudioExpand = ivAudioExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null root, the inflater does not turn the root's layout_* attributes into
     * LayoutParams, so the caller supplies them when attaching the returned root.
     */
    @NonNull
    public static FragmentTabAudioBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_tab_audio, null, false);
        return bind(rootView);
    }

    /**
     * Lookups run bvp_audio, then tv_audio_count, then iv_audio_expand. A missing view breaks out
     * with id still holding its ID, and the code after the block turns that into a
     * NullPointerException naming it. For example, a tree lacking only tv_audio_count reports
     * tv_audio_count and never looks up iv_audio_expand.
     */
    @NonNull
    public static FragmentTabAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bvp_audio;
            BannerViewPager bvpAudio = ViewBindings.findChildViewById(rootView, id);
            if (bvpAudio == null) {
                break missingId;
            }
            id = R.id.tv_audio_count;
            TextView tvAudioCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioCount == null) {
                break missingId;
            }
            id = R.id.iv_audio_expand;
            ImageView ivAudioExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioExpand == null) {
                break missingId;
            }
            return new FragmentTabAudioBinding((LinearLayout) rootView, bvpAudio, tvAudioCount,
                    ivAudioExpand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
