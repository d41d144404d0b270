// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): a bottom dialog with one wheel of
// options; OK hands the picked position and item to its listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    private WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelView = new WheelView(activity);
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultValue(Object item) {
        wheelView.setDefaultValue(item);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && wheelView.getCurrentPosition() >= 0) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }
}
