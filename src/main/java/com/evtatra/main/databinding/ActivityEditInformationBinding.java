/*
 * Holds typed references to the fourteen child views of the activity_edit_information layout: six
 * ConstraintLayouts, an ImageFilterView, a back ImageView and six TextViews. inflate builds the
 * tree without a parent and hands it to bind. bind finds each child by ID in a fixed order and
 * throws at the first one it cannot find, naming that ID. On success it casts the root to
 * ConstraintLayout and passes every view to the constructor, which also fills six alias fields
 * that point at the same objects as six of the primary fields.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_edit_information layout.
 */
public final class ActivityEditInformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clArea;

    @NonNull
    public final ConstraintLayout clAvatar;

    @NonNull
    public final ConstraintLayout clBirth;

    @NonNull
    public final ConstraintLayout clGender;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clProfile;

    @NonNull
    public final ImageFilterView ifvAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAreaOption;

    @NonNull
    public final TextView tvBirthOption;

    @NonNull
    public final TextView tvGenderOption;

    @NonNull
    public final TextView tvLianwuNum;

    @NonNull
    public final TextView tvProfileContent;

    @NonNull
    public final TextView tvWorldName;

    /**
     * Alias of tvAreaOption. The constructor sets both fields from one parameter, so the two names
     * refer to one view.
     */
    @NonNull
    public final TextView areaText;

    /**
     * Alias of tvWorldName, the TextView, and not of the clName ConstraintLayout.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Alias of tvProfileContent. Text set through either name shows in the same view.
     */
    @NonNull
    public final TextView profileText;

    /**
     * Alias of ifvAvatar, so it has the ImageFilterView type rather than plain ImageView.
     */
    @NonNull
    public final ImageFilterView imageAvatar;

    /**
     * Alias of tvGenderOption.
     */
    @NonNull
    public final TextView genderText;

    /**
     * Alias of tvBirthOption and typed TextView, so only TextView methods are reachable through
     * it.
     */
    @NonNull
    public final TextView birthInput;

    public ActivityEditInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clArea, @NonNull ConstraintLayout clAvatar,
            @NonNull ConstraintLayout clBirth, @NonNull ConstraintLayout clGender,
            @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clProfile,
            @NonNull ImageFilterView ifvAvatar, @NonNull ImageView ivBack,
            @NonNull TextView tvAreaOption, @NonNull TextView tvBirthOption,
            @NonNull TextView tvGenderOption, @NonNull TextView tvLianwuNum,
            @NonNull TextView tvProfileContent, @NonNull TextView tvWorldName) {
        this.rootView = rootView;
        this.clArea = clArea;
        this.clAvatar = clAvatar;
        this.clBirth = clBirth;
        this.clGender = clGender;
        this.clName = clName;
        this.clProfile = clProfile;
        this.ifvAvatar = ifvAvatar;
        this.ivBack = ivBack;
        this.tvAreaOption = tvAreaOption;
        this.tvBirthOption = tvBirthOption;
        this.tvGenderOption = tvGenderOption;
        this.tvLianwuNum = tvLianwuNum;
        this.tvProfileContent = tvProfileContent;
        this.tvWorldName = tvWorldName;
        // The aliases are assigned from the same parameters as the primary fields, and all fields
        // are final, so each alias and its primary field hold the same object for the binding's
        // whole lifetime.
        this.areaText = tvAreaOption;
        this.nameText = tvWorldName;
        this.profileText = tvProfileContent;
        this.imageAvatar = ifvAvatar;
        this.genderText = tvGenderOption;
        this.birthInput = tvBirthOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams here, so the
        // caller attaches getRoot() itself.
        View rootView = inflater.inflate(R.layout.activity_edit_information, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityEditInformationBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it holds the ID of the first view
        // not found.
        int id;
        missingId: {
            id = R.id.cl_area;
            // findChildViewById searches below rootView and returns a generic View type that is
            // cast at this assignment. A view of another class under this ID throws
            // ClassCastException instead of taking the break.
            ConstraintLayout clArea = ViewBindings.findChildViewById(rootView, id);
            if (clArea == null) {
                break missingId;
            }
            id = R.id.cl_avatar;
            ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
            if (clAvatar == null) {
                break missingId;
            }
            id = R.id.cl_birth;
            ConstraintLayout clBirth = ViewBindings.findChildViewById(rootView, id);
            if (clBirth == null) {
                break missingId;
            }
            id = R.id.cl_gender;
            ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
            if (clGender == null) {
                break missingId;
            }
            id = R.id.cl_name;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }
            id = R.id.cl_profile;
            ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
            if (clProfile == null) {
                break missingId;
            }
            id = R.id.ifv_avatar;
            ImageFilterView ifvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ifvAvatar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_area_option;
            TextView tvAreaOption = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaOption == null) {
                break missingId;
            }
            id = R.id.tv_birth_option;
            TextView tvBirthOption = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthOption == null) {
                break missingId;
            }
            id = R.id.tv_gender_option;
            TextView tvGenderOption = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderOption == null) {
                break missingId;
            }
            id = R.id.tv_lianwu_num;
            TextView tvLianwuNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLianwuNum == null) {
                break missingId;
            }
            id = R.id.tv_profile_content;
            TextView tvProfileContent = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileContent == null) {
                break missingId;
            }
            id = R.id.tv_world_name;
            TextView tvWorldName = ViewBindings.findChildViewById(rootView, id);
            if (tvWorldName == null) {
                break missingId;
            }
            // The root is cast only after all fourteen lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // message.
            return new ActivityEditInformationBinding((ConstraintLayout) rootView, clArea, clAvatar,
                    clBirth, clGender, clName, clProfile, ifvAvatar, ivBack, tvAreaOption,
                    tvBirthOption, tvGenderOption, tvLianwuNum, tvProfileContent, tvWorldName);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, so a missing tv_world_name is reported by its
        // R.id.tv_world_name resource name rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
