/*
 * Binds a single-text row: bind checks that the LinearLayout root contains the junk_materi
 * TextView and stores both, throwing NullPointerException with that id's resource name if the view
 * is absent.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_select_report_text.xml.
 */
public final class ItemSelectReportTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView junkMateri;

    public ItemSelectReportTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView junkMateri) {
        this.rootView = rootView;
        this.junkMateri = junkMateri;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With only one required child, the error path below can only ever report junk_materi.
     */
    @NonNull
    public static ItemSelectReportTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.junk_materi;
            TextView junkMateri = ViewBindings.findChildViewById(rootView, id);
            if (junkMateri == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than
            // with the missing-id exception.
            return new ItemSelectReportTextBinding((LinearLayout) rootView, junkMateri);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
