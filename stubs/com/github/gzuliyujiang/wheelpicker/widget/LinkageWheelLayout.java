// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): three linked wheels (province, city,
// county for the address picker).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public void setCurtainColor(int color) {
        firstWheelView.setCurtainColor(color);
        secondWheelView.setCurtainColor(color);
        thirdWheelView.setCurtainColor(color);
    }
}
