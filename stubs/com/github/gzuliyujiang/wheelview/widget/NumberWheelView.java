// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): a wheel of the numbers in a range.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max, int step) {
        Integer current = getCurrentItem();
        List<Integer> numbers = new ArrayList<>();
        for (int n = min; n <= max; n += Math.max(1, step)) {
            numbers.add(n);
        }
        setData(numbers);
        if (current != null) {
            setDefaultPosition(numbers.contains(current) ? numbers.indexOf(current) : numbers.size() - 1);
        }
    }
}
