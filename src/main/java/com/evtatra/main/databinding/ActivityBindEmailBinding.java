package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

/**
 * View holder for the bind email screen. The code input is a ToyTimeCountEditText, separate from
 * the plain email input.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ToyEditText emailInput;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ToyTimeCountEditText codeInput;

    /**
     * hintText and actionText are both TextView, so mixing up their positions is not caught at
     * compile time.
     */
    public ActivityBindEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                                     @NonNull TextView hintText, @NonNull ToyEditText emailInput,
                                     @NonNull TextView actionText, @NonNull ToyTimeCountEditText codeInput) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.hintText = hintText;
        this.emailInput = emailInput;
        this.actionText = actionText;
        this.codeInput = codeInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
