package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.message.widget.CommonNoticeView;

/**
 * Binding that pairs the root with an ImageView and a CommonNoticeView. All three are set once, in
 * the constructor.
 */
public final class ActivityMessageNotificationLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CommonNoticeView noticeView;

    public ActivityMessageNotificationLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView, @NonNull CommonNoticeView noticeView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.noticeView = noticeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
