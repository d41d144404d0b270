/*
 * Wraps a skeleton layout whose root ConstraintLayout is exposed both as rootView and as
 * skeletonLayout. bind only checks that the tv_content, tv_content1 and tv_content2 views exist
 * under the root, and keeps no reference to them. There is no inflate method, so instances come
 * only from bind on a view that is already inflated.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityArticleEditSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityArticleEditSkeletonBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout skeletonLayout) {
        this.rootView = rootView;
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleEditSkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each check only confirms the view is present. The first id not found stays in id and
            // is named by the exception below; for example, a root lacking tv_content1 fails with
            // a message ending ":id/tv_content1".
            id = R.id.tv_content;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The same root view is passed twice, so skeletonLayout and rootView refer to one
            // object.
            return new ActivityArticleEditSkeletonBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
