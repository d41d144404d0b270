/*
 * Binds a password form rooted in a ConstraintLayout: an ImageView, a title, two ToyEditText
 * inputs and a submit text view. inflate creates the tree with no parent and passes it to bind.
 * bind checks the five IDs in order and throws for the first one that is absent.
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
import com.evtatra.main.widget.edit.ToyEditText;

public final class ActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToyEditText passwordInput;

    @NonNull
    public final ToyEditText confirmInput;

    @NonNull
    public final TextView submitText;

    public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ToyEditText passwordInput, @NonNull ToyEditText confirmInput,
            @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stays detached until the caller adds getRoot()
        // somewhere.
        View root = inflater.inflate(R.layout.activity_set_password, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the exception with id still set to the failed lookup, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.image_view;
            // findChildViewById looks below rootView only, and the assignment casts the result, so
            // a view of the wrong class throws ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.password_input;
            // password_input and confirm_input are both ToyEditText views; each is checked
            // separately, so password_input is reported first if both are missing.
            ToyEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.confirm_input;
            ToyEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.submit_text;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // Every child is non-null here, and only the root cast to ConstraintLayout can still
            // throw.
            return new ActivitySetPasswordBinding((ConstraintLayout) rootView, imageView, titleText,
                    passwordInput, confirmInput, submitText);
        }
        // The message pairs the fixed prefix with the resource name of the failed ID, for example
        // one ending in id/submit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
