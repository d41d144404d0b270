package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.exhibits.EditMenuView;
import com.evtatra.main.widget.TOYInputLayout;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;

/**
 * Holder for the exhibits edit screen with nine views, including the custom menu, input and flow
 * layouts.
 */
public final class ActivityExhibitsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditMenuView editMenu;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TOYInputLayout inputLayout;

    @NonNull
    public final ToyFlowLayout flowLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * leftText and rightText are both TextView, so swapping them compiles but binds the wrong
     * views. Keep the argument order in step with the field names.
     */
    public ActivityExhibitsLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull EditMenuView editMenu, @NonNull ImageView backIcon,
                                          @NonNull TOYInputLayout inputLayout, @NonNull ToyFlowLayout flowLayout,
                                          @NonNull LinearLayout container, @NonNull EditText editText,
                                          @NonNull TextView leftText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.editMenu = editMenu;
        this.backIcon = backIcon;
        this.inputLayout = inputLayout;
        this.flowLayout = flowLayout;
        this.container = container;
        this.editText = editText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
