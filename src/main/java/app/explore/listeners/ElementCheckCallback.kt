package app.explore.listeners

import app.common.callback.ResultCallback
import com.evtatra.main.explore.activity.NewNodeDetailsActivity

/**
 * The answer of the element check for the node details screen's like button: once the node may
 * be acted on, the like request follows the animation's progress (NodeDetailsActionCallback).
 */
class ElementCheckCallback(activity: NewNodeDetailsActivity) :
    ResultCallback<String?> by NodeDetailsActionCallback(activity)
