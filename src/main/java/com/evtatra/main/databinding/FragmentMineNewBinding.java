/*
 * Holds typed references to the root LinearLayout and 15 child views of the fragment_mine_new
 * layout, including an EditText and two Lottie animation views. inflate creates the tree under an
 * optional parent and hands it to bind. bind looks the children up by ID in a fixed order and
 * throws naming the first one not found; otherwise it passes all of them, in that order, to the
 * constructor. Because every field is final, a binding refers to one inflated tree for its whole
 * life.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;

/**
 * Binding for the fragment_mine_new layout.
 */
public final class FragmentMineNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView avatar;

    /**
     * Typed EditText rather than TextView, so the layout must declare an editable text view here;
     * a plain TextView with this ID throws ClassCastException in bind.
     */
    @NonNull
    public final EditText nickNameView;

    @NonNull
    public final TextView accountView;

    @NonNull
    public final ImageView reddot;

    @NonNull
    public final ImageView noticeReddot;

    @NonNull
    public final TextView noticeView;

    @NonNull
    public final TextView accountFriendsView;

    @NonNull
    public final TextView accountImprintsView;

    @NonNull
    public final TextView accountSettingsView;

    @NonNull
    public final TextView acfeedback;

    @NonNull
    public final TextView aboutUs;

    /**
     * Two LottieAnimationViews with separate IDs, theme_dark2_light_view and
     * theme_light2_dark_view. Mixing up their fields or IDs would still compile and bind, since
     * the types match.
     */
    @NonNull
    public final LottieAnimationView themeDark2LightView;

    @NonNull
    public final LottieAnimationView themeLight2DarkView;

    /**
     * Stores the 16 references exactly as given. The constructor has no null checks, so only bind
     * guarantees that none is null.
     */
    public FragmentMineNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull ScrollView scrollView, @NonNull ImageView avatar,
            @NonNull EditText nickNameView, @NonNull TextView accountView,
            @NonNull ImageView reddot, @NonNull ImageView noticeReddot,
            @NonNull TextView noticeView, @NonNull TextView accountFriendsView,
            @NonNull TextView accountImprintsView, @NonNull TextView accountSettingsView,
            @NonNull TextView acfeedback, @NonNull TextView aboutUs,
            @NonNull LottieAnimationView themeDark2LightView,
            @NonNull LottieAnimationView themeLight2DarkView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.scrollView = scrollView;
        this.avatar = avatar;
        this.nickNameView = nickNameView;
        this.accountView = accountView;
        this.reddot = reddot;
        this.noticeReddot = noticeReddot;
        this.noticeView = noticeView;
        this.accountFriendsView = accountFriendsView;
        this.accountImprintsView = accountImprintsView;
        this.accountSettingsView = accountSettingsView;
        this.acfeedback = acfeedback;
        this.aboutUs = aboutUs;
        this.themeDark2LightView = themeDark2LightView;
        this.themeLight2DarkView = themeLight2DarkView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back. The parent supplies layout
        // params, and attachToParent true needs a non-null parent because addView is called on it.
        View rootView = inflater.inflate(R.layout.fragment_mine_new, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentMineNewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it holding the first missing ID.
        // Example: with backBtn and scrollView present but avatar absent, the exception names
        // avatar and the other 12 lookups are skipped.
        missingId: {
            id = R.id.backBtn;
            // The search covers rootView's children and their descendants, not rootView itself. A
            // rootView that is not a ViewGroup makes this first lookup return null.
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            // The IDs backBtn and scrollView are camelCase while most here use snake_case; the
            // lookups need the layout's IDs spelled exactly this way.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.nick_name_view;
            EditText nickNameView = ViewBindings.findChildViewById(rootView, id);
            if (nickNameView == null) {
                break missingId;
            }
            id = R.id.account_view;
            TextView accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }
            id = R.id.reddot;
            ImageView reddot = ViewBindings.findChildViewById(rootView, id);
            if (reddot == null) {
                break missingId;
            }
            id = R.id.notice_reddot;
            ImageView noticeReddot = ViewBindings.findChildViewById(rootView, id);
            if (noticeReddot == null) {
                break missingId;
            }
            id = R.id.notice_view;
            TextView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }
            id = R.id.account_friends_view;
            TextView accountFriendsView = ViewBindings.findChildViewById(rootView, id);
            if (accountFriendsView == null) {
                break missingId;
            }
            id = R.id.account_imprints_view;
            TextView accountImprintsView = ViewBindings.findChildViewById(rootView, id);
            if (accountImprintsView == null) {
                break missingId;
            }
            id = R.id.account_settings_view;
            TextView accountSettingsView = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsView == null) {
                break missingId;
            }
            id = R.id.acfeedback;
            TextView acfeedback = ViewBindings.findChildViewById(rootView, id);
            if (acfeedback == null) {
                break missingId;
            }
            id = R.id.about_us;
            TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }
            id = R.id.theme_dark2_light_view;
            LottieAnimationView themeDark2LightView = ViewBindings.findChildViewById(rootView, id);
            if (themeDark2LightView == null) {
                break missingId;
            }
            id = R.id.theme_light2_dark_view;
            LottieAnimationView themeLight2DarkView = ViewBindings.findChildViewById(rootView, id);
            if (themeLight2DarkView == null) {
                break missingId;
            }
            // Arguments are positional; seven are TextViews and four are ImageViews, so a swapped
            // order would compile but bind the wrong views. The cast requires the root to be a
            // LinearLayout.
            return new FragmentMineNewBinding((LinearLayout) rootView, backBtn, scrollView, avatar,
                    nickNameView, accountView, reddot, noticeReddot, noticeView, accountFriendsView,
                    accountImprintsView, accountSettingsView, acfeedback, aboutUs,
                    themeDark2LightView, themeLight2DarkView);
        }
        // getResourceName returns the full package:type/entry name, so the NullPointerException
        // message identifies the exact resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
