/*
 * Holds typed references to the views of the activity_theme layout so callers can reach them
 * without repeated lookups. inflate() builds the view tree with no parent and hands it to bind(),
 * which finds five required children by id in a fixed order. bind() either returns a binding over
 * them or throws, naming the first id it could not find. All fields are final and set once by the
 * constructor, so a binding always describes one view tree.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the activity_theme layout.
 */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvThemeName;

    @NonNull
    public final TextView tvThemeDesc;

    @NonNull
    public final TOYEmptyLayout llEmpty;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final Button btnEnterWorld;

    /**
     * Stores the given views as they are and checks nothing, so any caller other than bind() must
     * pass views from the same tree.
     */
    public ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvThemeName,
            @NonNull TextView tvThemeDesc, @NonNull TOYEmptyLayout llEmpty,
            @NonNull RecyclerView rvTheme, @NonNull Button btnEnterWorld) {
        this.rootView = rootView;
        this.tvThemeName = tvThemeName;
        this.tvThemeDesc = tvThemeDesc;
        this.llEmpty = llEmpty;
        this.rvTheme = rvTheme;
        this.btnEnterWorld = btnEnterWorld;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's own layout_ attributes from XML are not
        // turned into layout params.
        View rootView = inflater.inflate(R.layout.activity_theme, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break out of this labeled block leaves id on
        // the view that was not found. For example, if tv_theme_name is present but tv_theme_desc
        // is not, id is R.id.tv_theme_desc when the throw is reached.
        missingId: {
            id = R.id.tv_theme_name;
            TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeName == null) {
                break missingId;
            }
            id = R.id.tv_theme_desc;
            TextView tvThemeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeDesc == null) {
                break missingId;
            }
            id = R.id.ll_empty;
            TOYEmptyLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            id = R.id.rv_theme;
            RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }
            id = R.id.btn_enter_world;
            Button btnEnterWorld = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterWorld == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityThemeBinding((LinearLayout) rootView, tvThemeName, tvThemeDesc,
                    llEmpty, rvTheme, btnEnterWorld);
        }
        // Turns the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
