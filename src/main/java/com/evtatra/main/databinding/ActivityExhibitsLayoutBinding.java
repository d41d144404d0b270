/*
 * Gives typed access to nine views of the activity_exhibits_layout layout. They are an edit menu,
 * a back icon, an input layout, a flow layout, a container, an edit text, left and right texts and
 * a loading FrameLayout. inflate creates the tree without a parent and passes its root to bind.
 * bind resolves the views in that fixed order and returns a binding holding all nine with the
 * root. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.exhibits.EditMenuView;
import com.evtatra.main.widget.TOYInputLayout;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;
import android.widget.FrameLayout;

public final class ActivityExhibitsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * EditMenuView, TOYInputLayout and ToyFlowLayout are app widget classes. Each is taken from
     * the layout by id and stored as that type.
     */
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

    @NonNull
    public final FrameLayout loadingLayout;

    public ActivityExhibitsLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull EditMenuView editMenu, @NonNull ImageView backIcon,
                                          @NonNull TOYInputLayout inputLayout, @NonNull ToyFlowLayout flowLayout,
                                          @NonNull LinearLayout container, @NonNull EditText editText,
                                          @NonNull TextView leftText, @NonNull TextView rightText,
                                          @NonNull FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.editMenu = editMenu;
        this.backIcon = backIcon;
        this.inputLayout = inputLayout;
        this.flowLayout = flowLayout;
        this.container = container;
        this.editText = editText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExhibitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root comes back unattached and the
        // caller must add getRoot() itself.
        View root = inflater.inflate(R.layout.activity_exhibits_layout, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityExhibitsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it names the view that failed.
            // Lookups stop at the first miss; for example, a layout missing flow_layout never
            // looks up container or the views after it.
            id = R.id.edit_menu;
            EditMenuView editMenu = ViewBindings.findChildViewById(rootView, id);
            if (editMenu == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.input_layout;
            // The cast to TOYInputLayout happens at this assignment because findChildViewById is
            // generic. A view of another class with this id throws ClassCastException, not the
            // NullPointerException below.
            TOYInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            ToyFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.container;
            // ViewBindings.findChildViewById searches each child subtree of the root in turn and
            // never matches the root itself. A root carrying the container id would therefore not
            // satisfy this lookup.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            // loading_layout is the last required view; if it is missing, id is
            // R.id.loading_layout and the message ends with ":id/loading_layout".
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // All nine views are non-null here. The root itself must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new ActivityExhibitsLayoutBinding((ConstraintLayout) rootView, editMenu,
                    backIcon, inputLayout, flowLayout, container, editText, leftText, rightText,
                    loadingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
