package home.explore

import app.space.callback.ResultCallback

/**
 * Listener of one load of a node's edit details (NodeEditDetailsCallback hands it the
 * NodeEditDetailsBean, or the error).
 */
interface NodeEditListener : ResultCallback
