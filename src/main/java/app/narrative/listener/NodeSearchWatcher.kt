/*
 * Filters AddNodeDialog's nodes as the search text changes. After each edit it toggles iconImage
 * and sets isSearching, then either rebuilds filteredList from allNodes or falls back to allNodes.
 * If the chosen list is empty, footerLayout is shown in place of recyclerView.
 */
package app.narrative.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evtatra.main.narrative.dialog.AddNodeDialog

/**
 * 线索列表搜索
 */
class NodeSearchWatcher(val dialog: AddNodeDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        dialog.mBinding.iconImage.visibility = if ("$s".isEmpty()) View.GONE else View.VISIBLE
        if ("$s".isNotEmpty()) {
            dialog.isSearching = true;
            // filteredList is cleared and refilled on every edit, so it only reflects the current
            // text.
            dialog.filteredList.clear();
            for (node in dialog.allNodes) {
                // The match is a case-sensitive substring test, and a null nodeName never matches.
                // For example, "ab" matches "cab" but not "AB".
                if (node.nodeName?.contains("$s") == true) {
                    dialog.filteredList.add(node);
                }
            }
            // With no matches the adapter is not updated, so it keeps its previous list while
            // hidden.
            if (dialog.filteredList.size == 0) {
                dialog.mBinding.footerLayout.visibility = View.VISIBLE;
                dialog.mBinding.recyclerView.visibility = View.GONE;
            } else {
                dialog.mBinding.footerLayout.visibility = View.GONE;
                dialog.mBinding.recyclerView.visibility = View.VISIBLE;
                dialog.mAddNodeAdapter.setList(dialog.filteredList);
            }
        } else {
            dialog.isSearching = false

            if (dialog.allNodes.isEmpty()) {
                dialog.mBinding.footerLayout.visibility = View.VISIBLE;
                dialog.mBinding.recyclerView.visibility = View.GONE;
            } else {
                dialog.mBinding.footerLayout.visibility = View.GONE;
                dialog.mBinding.recyclerView.visibility = View.VISIBLE;
                dialog.mAddNodeAdapter.setList(dialog.allNodes);
            }
        }
    }
}
