// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): the bottom dialog the pickers are
// shown in: a bar with cancel, title and OK, a line under it, and the picker's body.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    private final LinearLayout rootView;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final View topLineView;
    private final FrameLayout bodyView;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = button(android.R.string.cancel, pad);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        okView = button(android.R.string.ok, pad);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        rootView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));

        topLineView = new View(activity);
        topLineView.setBackgroundColor(Color.LTGRAY);
        rootView.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        bodyView = new FrameLayout(activity);
        bodyView.addView(createBodyView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
                dismiss();
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(int text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(15);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** The picker's own view, shown under the bar. */
    protected abstract View createBodyView();

    /** Called when OK is tapped, before the dialog closes. */
    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /** Background of the dialog: style 1 rounds the top corners by radius (dp). */
    public void setBackgroundColor(int style, int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        float r = radius * activity.getResources().getDisplayMetrics().density;
        background.setCornerRadii(style == 1 ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        rootView.setBackground(background);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public View getTopLineView() {
        return topLineView;
    }

    public View getBodyView() {
        return bodyView;
    }
}
