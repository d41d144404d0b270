package app.ui.listener

import com.evtatra.main.databinding.DialogSearchBottomBinding
import com.evtatra.main.exhibits.SearchDialogFragment

/**
 * SearchDialogFragment's search action as a no-argument function. Invoking it reattaches the type 0
 * editor listener to the search field.
 */
class SearchActionFunction(private val searchDialogFragment: SearchDialogFragment) : () -> Unit {

    override fun invoke() {
        val searchDialog = searchDialogFragment
        val binding = searchDialog.binding!!
        (binding as DialogSearchBottomBinding).searchEdit.setOnEditorActionListener(DispatchEditorListener(searchDialog, 0))
    }
}
