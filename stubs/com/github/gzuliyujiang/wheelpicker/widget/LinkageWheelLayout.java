// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): three linked wheels
// (province, city, county for the address picker): the second and third wheels show what belongs to the
// choice of the wheels before them.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider dataProvider;
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        firstWheelView.setOnWheelChangedListener(new Linkage() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                changeSecondData(0);
            }
        });
        secondWheelView.setOnWheelChangedListener(new Linkage() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                changeThirdData(0);
            }
        });
    }

    /** Shows the provider's data, on the values given to setDefaultValue when there are some. */
    public void setData(LinkageProvider provider) {
        dataProvider = provider;
        int first = provider.findFirstIndex(firstValue);
        int second = provider.findSecondIndex(first, secondValue);
        int third = provider.findThirdIndex(first, second, thirdValue);
        // All three wheels stay shown in this stub, which never asks the provider whether its
        // first or third level is visible, unlike AndroidPicker, whose setData hides the wheel of
        // any level that the provider marks as not visible.
        firstWheelView.setData(provider.provideFirstData());
        firstWheelView.setDefaultPosition(first);
        changeSecondData(second);
        changeThirdData(third);
    }

    /** Turns the wheels to these items (or names), now or once the data is set. */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (dataProvider != null) {
            setData(dataProvider);
        }
    }

    private void changeSecondData(int position) {
        if (dataProvider == null) {
            return;
        }
        secondWheelView.setData(dataProvider.linkageSecondData(Math.max(firstWheelView.getCurrentPosition(), 0)));
        secondWheelView.setDefaultPosition(position);
        changeThirdData(0);
    }

    private void changeThirdData(int position) {
        if (dataProvider == null) {
            return;
        }
        thirdWheelView.setData(dataProvider.linkageThirdData(Math.max(firstWheelView.getCurrentPosition(), 0),
                Math.max(secondWheelView.getCurrentPosition(), 0)));
        thirdWheelView.setDefaultPosition(position);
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

    private abstract static class Linkage implements OnWheelChangedListener {
        @Override
        public void onWheelScrolled(WheelView view, int offset) {
        }

        @Override
        public void onWheelScrollStateChanged(WheelView view, int state) {
        }

        @Override
        public void onWheelLoopFinished(WheelView view) {
        }
    }
}
