package com.evtatra.main.widget

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * The dialog of BaseDialogFragment: it keeps its fragment only through a weak reference.
 */
class NoLeakDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    var dialogFragmentRef: WeakReference<DialogFragment>? = null
}
