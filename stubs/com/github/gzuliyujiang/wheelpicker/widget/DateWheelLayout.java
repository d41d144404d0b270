// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): three number wheels for year, month
// and day; the day range follows the year and month unless linkage resets are switched off and the app
// sets the ranges itself.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        for (NumberWheelView wheel : new NumberWheelView[]{yearWheelView, monthWheelView, dayWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        DateEntity today = DateEntity.today();
        yearWheelView.setRange(1900, today.getYear(), 1);
        monthWheelView.setRange(1, 12, 1);
        dayWheelView.setRange(1, 31, 1);
        setDefaultValue(today);
        OnWheelChangedListener linkage = new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                updateDays();
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        };
        yearWheelView.setOnWheelChangedListener(linkage);
        monthWheelView.setOnWheelChangedListener(linkage);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        dayWheelView.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 1);
        if (resetWhenLinkage) {
            dayWheelView.setDefaultPosition(0);
        }
    }

    public void setDefaultValue(DateEntity date) {
        yearWheelView.setDefaultValue(date.getYear());
        monthWheelView.setDefaultValue(date.getMonth());
        updateDays();
        dayWheelView.setDefaultValue(date.getDay());
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public void setCurtainColor(int color) {
        yearWheelView.setCurtainColor(color);
        monthWheelView.setCurtainColor(color);
        dayWheelView.setCurtainColor(color);
    }

    public NumberWheelView getYearWheelView() {
        return yearWheelView;
    }

    public NumberWheelView getMonthWheelView() {
        return monthWheelView;
    }

    public NumberWheelView getDayWheelView() {
        return dayWheelView;
    }

    public int getSelectedYear() {
        Integer year = yearWheelView.getCurrentItem();
        return year == null ? 0 : year;
    }

    public int getSelectedMonth() {
        Integer month = monthWheelView.getCurrentItem();
        return month == null ? 0 : month;
    }

    public int getSelectedDay() {
        Integer day = dayWheelView.getCurrentItem();
        return day == null ? 0 : day;
    }
}
