// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the viewer
// dialog: a black background under a pager, closed by back or by a "dismiss" action. The pages and their
// data come from the app's own viewer classes, which this stand-in can't see, so its pager has no pages of
// its own.
package com.github.iielse.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.widgets.BackgroundView;

import kotlin.Pair;

public class ImageViewerDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        BackgroundView background = new BackgroundView(inflater.getContext());
        background.setBackgroundColor(Color.BLACK);
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(new ViewPager2(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class).getActionLiveData()
                .observe(getViewLifecycleOwner(), new Observer<Pair<String, Object>>() {
                    @Override
                    public void onChanged(Pair<String, Object> action) {
                        if (action != null && "dismiss".equals(action.getFirst())) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }
}
