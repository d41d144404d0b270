package app.exhibits.bridge

import app.auth.WeakViewHolder
import app.nodes.api.NodeService

class ExhibitsViewModel : WeakViewHolder() {

    /**
     * Each view model instance gets its own NodeService.
     */
    val repository = NodeService()

}
