/*
 * Fills a list of at most four media previews from items: each row shows a cover image and, for
 * resource types other than 0, a blurred strip with a type icon and a duration. Binding picks the
 * icon, the duration and the cover URL by resource type. It turns stored paths into full URLs
 * through ImageUrlUtils and loads them with ImageLoader, using a fallback drawable per type. The
 * holder looks up its four child views in turn and fails naming the first one that is missing.
 */
package com.evtatra.main.explore.adapter;

import app.ui.click.TimeFormatter;
import app.image.ImageLoader;
import upload.ImageUrlUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.databinding.MeideLayoutBinding;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SldeCornersImagView;

import java.util.List;

/**
 * 多媒体列表
 */
public class LinksMediaAdapter extends RecyclerView.Adapter {

    /**
     * Left null until assigned, and getItemCount treats null as no rows.
     */
    public List<ResourcesBean.Resources> items;

    /**
     * One listener is shared by every row, so it has to tell rows apart by the clicked view it
     * receives.
     */
    public View.OnClickListener itemClickListener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meide_layout, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ResourcesBean.Resources media = items.get(position);
        if (itemClickListener != null)
            viewHolder.itemView.setOnClickListener(itemClickListener);
        // Type 0 hides the blur strip, icon and duration, and every other type shows all three.
        if (media.getResourceType() == 0) {
            viewHolder.binding.sbBg.setVisibility(View.GONE);
            viewHolder.binding.ivIcon.setVisibility(View.GONE);
            viewHolder.binding.tvTime.setVisibility(View.GONE);
        } else {
            viewHolder.binding.sbBg.setVisibility(View.VISIBLE);
            viewHolder.binding.ivIcon.setVisibility(View.VISIBLE);
            // Duration is milliseconds floored to whole seconds, and zero or negative lengths
            // become 0. For example, 65999 ms gives 65 passed to formatDuration.
            viewHolder.binding.tvTime.setVisibility(View.VISIBLE);
            //计算时间
            viewHolder.binding.tvTime.setText(TimeFormatter.formatDuration(
                    media.getTimeLength() <= 0 ? 0 : media.getTimeLength() / 1000
            ));


        }
        // Only types 1 and 2 set an icon image, and the two differ both in icon and in where the
        // cover comes from.
        if (media.getResourceType() == 1) {
            viewHolder.binding.ivIcon.setImageResource(R.drawable.item_video_icon);
        }

        if (media.getResourceType() == 2) {
            viewHolder.binding.ivIcon.setImageResource(R.drawable.item_music_icon);
        }

        if (media.getResourceType() == 2) {
            // Type 2 loads the resource's separate cover path, with a music placeholder drawable.
            ImageLoader.load(viewHolder.binding.ivCover, ImageUrlUtils.INSTANCE.toFullUrl(media.getCover()), 0, R.drawable.explore_edit_music_cover);

        } else if (media.getResourceType() == 1) {
            // Type 1 builds its preview from the storage key URL plus a snapshot suffix from
            // ImageUrlUtils, falling back to error_img.
            ImageLoader.load(viewHolder.binding.ivCover, ImageUrlUtils.INSTANCE.toFullUrl(media.getStorageKey()) + ImageUrlUtils.INSTANCE.getSnapshotSuffix(0), 0, R.drawable.error_img);

        } else
            ImageLoader.load(viewHolder.binding.ivCover, ImageUrlUtils.INSTANCE.toFullUrl(media.getStorageKey()), 0, R.drawable.error_img);
    }


    @Override
    public int getItemCount() {
        if (items == null) return 0;
        // Caps the rows at four, so 7 items show 4 and 2 items show 2.
        return Math.min(items.size(), 4);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final MeideLayoutBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // 依次查找必需的子控件，缺失时抛出异常
            int id = R.id.iv_cover;
            SldeCornersImagView ivCover = ViewBindings.findChildViewById(itemView, id);
            if (ivCover != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = ViewBindings.findChildViewById(itemView, id);
                if (ivIcon != null) {
                    id = R.id.sb_bg;
                    ShapeBlurView sbBg = ViewBindings.findChildViewById(itemView, id);
                    if (sbBg != null) {
                        id = R.id.tv_time;
                        TextView tvTime = ViewBindings.findChildViewById(itemView, id);
                        if (tvTime != null) {
                            this.binding = new MeideLayoutBinding((ConstraintLayout) itemView, ivCover, ivIcon, sbBg, tvTime);
                            return;
                        }
                    }
                }
            }
            // id holds the last id tried, so a missing sb_bg, for example, names R.id.sb_bg here.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
    }
}
