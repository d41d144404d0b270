/*
 * Binds a banner slide whose RelativeLayout root holds a CornerImageView and a TextView. bind
 * resolves the image first and the text second, so if both are missing the exception names
 * banner_image; on success it casts the root and stores all three references.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.select.view.CornerImageView;

/**
 * Binding for item_slide_banner.xml.
 */
public final class ItemSlideBannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as the app's CornerImageView, so the lookup's result is cast to that class and the
     * view at banner_image must be of that type.
     */
    @NonNull
    public final CornerImageView bannerImage;

    @NonNull
    public final TextView tvInChinese;

    public ItemSlideBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull CornerImageView bannerImage,
            @NonNull TextView tvInChinese) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.tvInChinese = tvInChinese;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSlideBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.banner_image;
            CornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.tv_in_chinese;
            TextView tvInChinese = ViewBindings.findChildViewById(rootView, id);
            if (tvInChinese == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; getRoot later returns this same object with that
            // type.
            return new ItemSlideBannerBinding((RelativeLayout) rootView, bannerImage, tvInChinese);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
