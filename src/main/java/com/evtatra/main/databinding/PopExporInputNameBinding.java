/*
 * Binds a name-entry pop-up under a LinearLayout root: an EditText, six TextViews including a hint
 * and the view that shows the name. bind finds the seven children in order and throws on the first
 * missing one. The constructor stores them and also fills four more fields that point at two of
 * the same views under other names.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for pop_expor_input_name.xml.
 */
public final class PopExporInputNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancle;

    @NonNull
    public final TextView conmi;

    @NonNull
    public final TextView conmiCancle;

    @NonNull
    public final TextView conmiEdit;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView tvLayout;

    @NonNull
    public final EditText tvNameEdit;

    // Names that KeyboardLayoutListener uses: the name shown as text, and the field that edits it.
    @NonNull
    public final TextView previewLayout;

    /**
     * previewText is the same object as previewLayout and tvLayout, so text set through any of the
     * three appears in one view.
     */
    @NonNull
    public final TextView previewText;

    /**
     * editLayout and inputEdit both refer to tvNameEdit, so reading text from either returns what
     * was typed into that single field.
     */
    @NonNull
    public final EditText editLayout;

    @NonNull
    public final EditText inputEdit;

    public PopExporInputNameBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancle,
            @NonNull TextView conmi,
            @NonNull TextView conmiCancle,
            @NonNull TextView conmiEdit,
            @NonNull TextView hintView,
            @NonNull TextView tvLayout,
            @NonNull EditText tvNameEdit) {
        this.rootView = rootView;
        this.cancle = cancle;
        this.conmi = conmi;
        this.conmiCancle = conmiCancle;
        this.conmiEdit = conmiEdit;
        this.hintView = hintView;
        this.tvLayout = tvLayout;
        this.tvNameEdit = tvNameEdit;
        // These four assignments add no views of their own; they only alias tvLayout and
        // tvNameEdit. As a result bind needs no extra lookups, and a missing id can only be one of
        // the seven checked there.
        this.previewLayout = tvLayout;
        this.previewText = tvLayout;
        this.editLayout = tvNameEdit;
        this.inputEdit = tvNameEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopExporInputNameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cancle;
            TextView cancle = ViewBindings.findChildViewById(rootView, id);
            if (cancle == null) {
                break missingId;
            }

            id = R.id.conmi;
            TextView conmi = ViewBindings.findChildViewById(rootView, id);
            if (conmi == null) {
                break missingId;
            }

            id = R.id.conmi_cancle;
            TextView conmiCancle = ViewBindings.findChildViewById(rootView, id);
            if (conmiCancle == null) {
                break missingId;
            }

            id = R.id.conmi_edit;
            TextView conmiEdit = ViewBindings.findChildViewById(rootView, id);
            if (conmiEdit == null) {
                break missingId;
            }

            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.tv_layout;
            TextView tvLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvLayout == null) {
                break missingId;
            }

            id = R.id.tv_name_edit;
            // tvNameEdit is declared as EditText although its id begins with tv_. A plain TextView
            // at this id fails the cast at this assignment.
            EditText tvNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvNameEdit == null) {
                break missingId;
            }

            return new PopExporInputNameBinding((LinearLayout) rootView, cancle, conmi, conmiCancle, conmiEdit, hintView, tvLayout, tvNameEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
