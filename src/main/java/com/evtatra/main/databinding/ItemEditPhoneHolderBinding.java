/*
 * Binds an item_edit_phone_holder tree, holding its LinearLayout root and one EditText below it;
 * there is no inflate method here, so callers inflate the layout and pass the root to bind.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_edit_phone_holder.xml.
 */
public final class ItemEditPhoneHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etPhoneEdit;

    public ItemEditPhoneHolderBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPhoneEdit) {
        this.rootView = rootView;
        this.etPhoneEdit = etPhoneEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditPhoneHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches below the root, so an EditText that was itself the root
            // would not match this id.
            id = R.id.et_phone_edit;
            EditText etPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneEdit == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a view of another class throws
            // ClassCastException.
            return new ItemEditPhoneHolderBinding((LinearLayout) rootView, etPhoneEdit);
        }
        // Reached only when et_phone_edit is absent, since it is the only lookup, so the message
        // always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
