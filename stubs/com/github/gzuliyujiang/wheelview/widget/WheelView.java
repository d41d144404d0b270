// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): a wheel of items, built on
// android.widget.NumberPicker; the selected row sits on a band of the curtain colour.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<Object> data = new ArrayList<>();
    private final Paint curtainPaint = new Paint();
    private int selectedTextColor = Color.BLACK;
    private int curtainColor = Color.TRANSPARENT;
    private int visibleItemCount = 5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setWillNotDraw(false);
        setData(null);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        int position = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(position, 0));
        setWrapSelectorWheel(false);
    }

    public List<?> getData() {
        return data;
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(getValue());
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item == null ? value == null : item.equals(value) || String.valueOf(item).equals(String.valueOf(value))) {
                setValue(i);
                return;
            }
        }
    }

    /**
     * Unlike the library's wheel, which keeps a separate colour for the selected row, this stub
     * hands the colour to NumberPicker.setTextColor, so every row takes it.
     */
    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        setTextColor(color);
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public int getCurtainColor() {
        return curtainColor;
    }

    /**
     * The count is only stored here, unlike the library's wheel, which shows that many rows; the
     * NumberPicker underneath keeps its own fixed number of rows.
     */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setOnWheelChangedListener(final OnWheelChangedListener listener) {
        if (listener == null) {
            setOnValueChangedListener(null);
            setOnScrollListener(null);
            return;
        }
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onWheelScrolled(WheelView.this, newVal - oldVal);
                listener.onWheelSelected(WheelView.this, newVal);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                listener.onWheelScrollStateChanged(WheelView.this, scrollState);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (curtainColor != Color.TRANSPARENT) {
            curtainPaint.setColor(curtainColor);
            canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2f / 3f, curtainPaint);
        }
        super.onDraw(canvas);
    }
}
