package com.evtatra.main.opengl

/**
 * Told when the GL view has finished loading a model, or failed to.
 */
interface LoadingListener {
    fun onLoadError()
    fun onLoadComplete()
}
