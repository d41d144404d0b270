package explore.ui

import com.evtatra.main.utils.SoftKeyboardWatcher

/**
 * Ties the keyboard watcher to the name popup: KeyboardLayoutListener reads panel when the
 * keyboard shows or hides.
 */
class KeyboardBindingListener(@JvmField val panel: InputNamePopup) : SoftKeyboardWatcher.OnKeyboardStateListener
