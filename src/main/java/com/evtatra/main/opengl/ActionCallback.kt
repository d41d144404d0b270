/*
 * Declares a single no-argument callback for reacting to an action.
 */
package com.evtatra.main.opengl

interface ActionCallback {
    fun onAction()
}
