/*
 * Binds the host-switch layout: three RadioButtons, the RadioGroup and the LinearLayout root.
 * inflate builds the tree without a parent and hands it to bind. bind resolves the four children
 * by id and returns the binding, or throws naming the first id not found. Checked state lives in
 * the views themselves; the binding keeps only references.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for switch_host_layout.xml.
 */
public final class SwitchHostLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton onlineButton;

    @NonNull
    public final RadioButton preButton;

    @NonNull
    public final RadioButton qaButton;

    @NonNull
    public final RadioGroup radioGroup;

    public SwitchHostLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton onlineButton,
            @NonNull RadioButton preButton,
            @NonNull RadioButton qaButton,
            @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.onlineButton = onlineButton;
        this.preButton = preButton;
        this.qaButton = qaButton;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_* attributes are ignored, so the code that attaches
        // this view sets its layout params.
        return bind(inflater.inflate(R.layout.switch_host_layout, null, false));
    }

    @NonNull
    public static SwitchHostLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The buttons are found before the group. Their ids are searched from the root, not from
        // inside radioGroup, so they match wherever they sit in the tree. Each null breaks here to
        // the throw with id naming the child that failed.
        missingId:
        {
            id = R.id.online_button;
            RadioButton onlineButton = ViewBindings.findChildViewById(rootView, id);
            if (onlineButton == null) {
                break missingId;
            }

            id = R.id.pre_button;
            RadioButton preButton = ViewBindings.findChildViewById(rootView, id);
            if (preButton == null) {
                break missingId;
            }

            id = R.id.qa_button;
            RadioButton qaButton = ViewBindings.findChildViewById(rootView, id);
            if (qaButton == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            return new SwitchHostLayoutBinding((LinearLayout) rootView, onlineButton, preButton, qaButton, radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
