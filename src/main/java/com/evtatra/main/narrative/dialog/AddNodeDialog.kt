/*
 * A bottom sheet that lists nodes under a search field, where each text change goes to
 * NodeSearchWatcher, which is handed the dialog itself. The loading indicator is shared through
 * DialogHolder. showLoading builds a new one only when the held dialog was not built for this
 * activity, and hideLoading dismisses the held dialog and clears it.
 */
package com.evtatra.main.narrative.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.narrative.listener.NodeSearchWatcher

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogAddNodeBinding
import com.evtatra.main.narrative.adapter.AddNodeAdapter
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog

/**
 * Picks nodes to add to a narrative: the node list can be filtered by name; action runs once the
 * nodes were added.
 */
class AddNodeDialog(val action: () -> Unit) : BottomSheetDialogFragment() {

    lateinit var mBinding: DialogAddNodeBinding
    lateinit var mAddNodeAdapter: AddNodeAdapter

    /** True while the search field holds text, so the list shows filteredList. */
    var isSearching = false
    val allNodes: MutableList<SearchBean> = ArrayList()
    val filteredList: MutableList<SearchBean> = ArrayList()
    val searchList: MutableList<SearchBean> = ArrayList()
    val selectedNodes: MutableList<SearchBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that the sheet is built
        // with it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogAddNodeBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAddNodeAdapter = AddNodeAdapter(R.layout.item_add_node)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        mBinding.recyclerView.adapter = mAddNodeAdapter
        // The watcher receives the dialog itself, so it can reach the adapter, the search flag and
        // the node lists.
        mBinding.editText.addTextChangedListener(NodeSearchWatcher(this))
        mBinding.closeImage.setOnClickListener { dismiss() }
    }

    fun showLoading() {
        val activity = requireActivity()
        if (activity.isFinishing) return
        // A held dialog built for another activity is replaced, while one built for this activity
        // is shown again.
        if (!DialogHolder.isBuiltWith(activity)) {
            val builder = LoadingDialog.Builder(activity)
            builder.message = null
            DialogHolder.dialog = builder.create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    fun hideLoading() {
        if (requireActivity().isFinishing) return
        // The holder is cleared only when its dialog is showing, so a dialog that was never shown
        // stays in DialogHolder.
        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }
}
