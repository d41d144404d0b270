/*
 * Holds typed references to the root FrameLayout and seven child views of the fragment_camera
 * layout, among them a PreviewView from androidx.camera. inflate builds the tree under an optional
 * parent and passes it to bind, and bind can also be given a view inflated elsewhere. bind
 * resolves the children by ID in a fixed order and constructs the binding only when all seven are
 * present. Otherwise it throws naming the first missing ID. Fields are final and set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the fragment_camera layout.
 */
public final class FragmentCameraBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView btnCancelCamera;

    @NonNull
    public final ImageView btnRecord;

    @NonNull
    public final ImageView btnSwitchCamera;

    @NonNull
    public final CheckBox audioSelection;

    @NonNull
    public final TextView captureStatus;

    @NonNull
    public final TextView statusText;

    public FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
            @NonNull ImageView btnCancelCamera, @NonNull ImageView btnRecord,
            @NonNull ImageView btnSwitchCamera, @NonNull CheckBox audioSelection,
            @NonNull TextView captureStatus, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.btnCancelCamera = btnCancelCamera;
        this.btnRecord = btnRecord;
        this.btnSwitchCamera = btnSwitchCamera;
        this.audioSelection = audioSelection;
        this.captureStatus = captureStatus;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent. When attachToParent is set, the root is then added by hand, which needs a
        // non-null parent.
        View rootView = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The PreviewView is searched first, so if it and a later view are both absent, the
            // message names preview_view.
            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.btn_cancel_camera;
            ImageView btnCancelCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelCamera == null) {
                break missingId;
            }
            id = R.id.btn_record;
            ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }
            id = R.id.btn_switch_camera;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }
            id = R.id.audio_selection;
            CheckBox audioSelection = ViewBindings.findChildViewById(rootView, id);
            if (audioSelection == null) {
                break missingId;
            }
            id = R.id.capture_status;
            TextView captureStatus = ViewBindings.findChildViewById(rootView, id);
            if (captureStatus == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Arguments are positional, and three share ImageView while two share TextView. A
            // swapped order would compile yet wire the wrong views, so the order must match the
            // constructor's parameters; the cast requires a FrameLayout root.
            return new FragmentCameraBinding((FrameLayout) rootView, previewView, btnCancelCamera,
                    btnRecord, btnSwitchCamera, audioSelection, captureStatus, statusText);
        }
        // getResourceName gives the full package:type/entry form of the ID, so the message names
        // the exact resource that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
