/*
 * Binds a layout rooted in a ConstraintLayout that holds an ImageView, a title TextView and a
 * SpaceWebView. inflate creates the tree with no parent and defers to bind. bind checks the three
 * IDs in order and throws on the first one that is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.ui.webview.SpaceWebView;

public final class ActivityLwWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SpaceWebView webView;

    public ActivityLwWebviewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull SpaceWebView webView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLwWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, so it must be attached by the caller before it is shown.
        View root = inflater.inflate(R.layout.activity_lw_webview, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityLwWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so after a break it identifies the view that was not
        // found.
        missingId: {
            id = R.id.image_view;
            // findChildViewById searches below rootView only, and a found view of the wrong class
            // fails this assignment with ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.web_view;
            // web_view has to be a SpaceWebView here. A plain WebView with this ID passes the
            // lookup but fails the cast at this assignment.
            SpaceWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All three children are non-null at this point, and the root cast is the last thing
            // that can fail.
            return new ActivityLwWebviewBinding((ConstraintLayout) rootView, imageView, titleText,
                    webView);
        }
        // The int ID is turned into its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
