package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog body binding. inputView is an EditText, the only editable view among the three children.
 */
public final class NoticeDialogCenterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final TextView messageView;

    /**
     * inputView comes first and rootView last, unlike the field order. titleView and messageView
     * can be swapped without a compile error.
     */
    public NoticeDialogCenterLayoutBinding(@NonNull EditText inputView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
