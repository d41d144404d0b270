// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the holder
// of one video page.
package com.github.iielse.imageviewer.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
