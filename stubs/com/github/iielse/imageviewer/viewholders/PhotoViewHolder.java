// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the holder
// of one photo page.
package com.github.iielse.imageviewer.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
