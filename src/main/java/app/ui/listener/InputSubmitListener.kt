/*
 * Turns a label submitted from TOYInputLayout into a tag. It shows flowLayout, adds and refreshes
 * the activity's labels, copies labelAddList into the article params and then resets the input.
 */
package app.ui.listener

import android.view.View
import app.log.Logger
import com.evtatra.main.databinding.ActivityExhibitsLayoutBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.widget.TOYInputLayout

/**
 * 标签输入监听
 */
class InputSubmitListener(val activity: CreateExhibitsActivity) :
    TOYInputLayout.OnGetInputListener {
    override fun onInput(text: String) {
        val binding = activity.binding as ActivityExhibitsLayoutBinding
        binding.flowLayout.visibility = View.VISIBLE;
        activity.addLabel(text);
        activity.updateLabelList();
        // This assignment is skipped when params or article is null.
        activity.params?.article?.labelAddList = activity.labelAddList;
        binding.inputLayout.getEditText().clearFocus();
        binding.inputLayout.getEditText().setText("");
        Logger.log("saveData->label size:${activity.params?.article?.labelAddList?.size}");
    }
}
