package app.ui.listener

import com.evtatra.main.databinding.DialogSearchBottomBinding
import com.evtatra.main.exhibits.SearchDialogFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A no-argument reference to SearchDialogFragment.searchAction. Invoking it reattaches the type 0
 * editor listener to the search field and returns Unit.
 */
class SearchActionFunction(searchDialogFragment: SearchDialogFragment): FunctionReferenceImpl(0, searchDialogFragment, SearchDialogFragment::class.java, "searchAction", "searchAction()V", 0), Function0<Any> {

    override fun invoke(): Any {
        val searchDialog = receiver as SearchDialogFragment
        val binding = searchDialog.binding!!
        (binding as DialogSearchBottomBinding).searchEdit.setOnEditorActionListener(DispatchEditorListener(searchDialog, 0))
        return Unit
    }
}
