// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): what the
// viewer's pages report while a page is dragged to close the viewer.
package com.github.iielse.imageviewer.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ImageViewerAdapterListener {
    void onInit(RecyclerView.ViewHolder viewHolder);

    void onDrag(RecyclerView.ViewHolder viewHolder, View view, float fraction);

    void onRestore(RecyclerView.ViewHolder viewHolder, View view, float fraction);

    void onRelease(RecyclerView.ViewHolder viewHolder, View view);
}
