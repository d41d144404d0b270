package listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;

/**
 * A touch on a text field of the moment list shows the cursor only while the list is editable;
 * the touch itself goes on to the field.
 */
public final class EditTextTouchListener implements View.OnTouchListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final EditText editText;

    public EditTextTouchListener(MomentFragmentWithFooterAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editText.setCursorVisible(adapter.isEditable);
        }
        return false;
    }
}
