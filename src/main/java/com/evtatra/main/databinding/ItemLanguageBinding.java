/*
 * Binds a language list item: a LinearLayout root with one text view, languageView. inflate builds
 * the item and bind checks that language_view exists before storing both views.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_language.xml.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView languageView;

    public ItemLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView languageView) {
        this.rootView = rootView;
        this.languageView = languageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the returned view the item root, which bind then casts; the parent is
        // used only for layout parameters.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.language_view;
            TextView languageView = ViewBindings.findChildViewById(rootView, id);
            if (languageView == null) {
                break missingId;
            }

            return new ItemLanguageBinding((LinearLayout) rootView, languageView);
        }
        // Reached only if language_view is missing; the exception text carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
