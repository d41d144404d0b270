/*
 * Holds typed references to the LinearLayout root of friend_information_layout and seventeen views
 * below it, so callers read fields instead of searching the tree themselves. inflate builds the
 * tree from that layout with no parent and hands the root to bind. bind looks up each child id in
 * a fixed order, stops at the first one not found, and otherwise passes every view to the
 * constructor, which only stores them. Every field is final and set once, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.widget.StatisticsView;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binding for friend_information_layout.xml.
 */
public final class FriendInformationLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, after its cast to LinearLayout; getRoot returns this same object,
     * and every other field was found somewhere below it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView accountView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView enterView;

    @NonNull
    public final TextView fragmentsCountView;

    @NonNull
    public final TextView fromView;

    /**
     * Typed as plain View, so the lookup accepts whatever view class carries the layerView id.
     */
    @NonNull
    public final View layerView;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final TOYInputLayout remarkEdit;

    @NonNull
    public final TextView remarks;

    @NonNull
    public final TextView removePop;

    /**
     * Filled from the id scrollView; the field name differs from that id only in letter case.
     */
    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final StatisticsView statisticsView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView worldsCountView;

    /**
     * Stores the given views without checking them; bind is the path that first confirms each one
     * was found, so a direct caller of this constructor must supply non-null views itself.
     */
    public FriendInformationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountView,
            @NonNull ImageView avatar,
            @NonNull ImageView backBtn,
            @NonNull LinearLayout bottomView,
            @NonNull TextView enterView,
            @NonNull TextView fragmentsCountView,
            @NonNull TextView fromView,
            @NonNull View layerView,
            @NonNull LinearLayout moreLayout,
            @NonNull TextView nickNameView,
            @NonNull TOYInputLayout remarkEdit,
            @NonNull TextView remarks,
            @NonNull TextView removePop,
            @NonNull ScrollView scrollview,
            @NonNull StatisticsView statisticsView,
            @NonNull TextView tvMore,
            @NonNull TextView worldsCountView) {
        this.rootView = rootView;
        this.accountView = accountView;
        this.avatar = avatar;
        this.backBtn = backBtn;
        this.bottomView = bottomView;
        this.enterView = enterView;
        this.fragmentsCountView = fragmentsCountView;
        this.fromView = fromView;
        this.layerView = layerView;
        this.moreLayout = moreLayout;
        this.nickNameView = nickNameView;
        this.remarkEdit = remarkEdit;
        this.remarks = remarks;
        this.removePop = removePop;
        this.scrollview = scrollview;
        this.statisticsView = statisticsView;
        this.tvMore = tvMore;
        this.worldsCountView = worldsCountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the narrower LinearLayout type, which the ViewBinding interface allows as a
        // covariant return.
        return rootView;
    }

    @NonNull
    public static FriendInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // layout_ attributes on the root tag are not applied because there is no parent to build
        // layout params from; adding it to a container is left to the caller.
        return bind(inflater.inflate(R.layout.friend_information_layout, null, false));
    }

    @NonNull
    public static FriendInformationLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, while full success
        // returns from inside it; the label and the later String share a name but live in separate
        // namespaces.
        missingId:
        {
            // Each id is stored before its lookup; findChildViewById searches the views below
            // rootView, not rootView itself, and returns null when nothing matches.
            id = R.id.account_view;
            TextView accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }

            // If account_view is found but avatar is not, the break happens with id still equal to
            // R.id.avatar, and none of the later views are looked up.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.enter_view;
            TextView enterView = ViewBindings.findChildViewById(rootView, id);
            if (enterView == null) {
                break missingId;
            }

            id = R.id.fragments_count_view;
            TextView fragmentsCountView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentsCountView == null) {
                break missingId;
            }

            id = R.id.from_view;
            TextView fromView = ViewBindings.findChildViewById(rootView, id);
            if (fromView == null) {
                break missingId;
            }

            id = R.id.layerView;
            View layerView = ViewBindings.findChildViewById(rootView, id);
            if (layerView == null) {
                break missingId;
            }

            id = R.id.more_layout;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.nick_name_view;
            TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
            if (nickNameView == null) {
                break missingId;
            }

            id = R.id.remark_edit;
            TOYInputLayout remarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarkEdit == null) {
                break missingId;
            }

            id = R.id.remarks;
            TextView remarks = ViewBindings.findChildViewById(rootView, id);
            if (remarks == null) {
                break missingId;
            }

            id = R.id.remove_pop;
            TextView removePop = ViewBindings.findChildViewById(rootView, id);
            if (removePop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.statistics_view;
            StatisticsView statisticsView = ViewBindings.findChildViewById(rootView, id);
            if (statisticsView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.worlds_count_view;
            TextView worldsCountView = ViewBindings.findChildViewById(rootView, id);
            if (worldsCountView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs only
            // after all seventeen lookups have succeeded.
            return new FriendInformationLayoutBinding((LinearLayout) rootView, accountView, avatar, backBtn, bottomView, enterView, fragmentsCountView, fromView, layerView, moreLayout, nickNameView, remarkEdit, remarks, removePop, scrollview, statisticsView, tvMore, worldsCountView);
        }
        // getResourceName turns the numeric id into text of the form package:id/entry, so a
        // missing avatar gives a name ending in id/avatar.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here, at bind time, as a NullPointerException with that name
        // appended, rather than at the first later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
