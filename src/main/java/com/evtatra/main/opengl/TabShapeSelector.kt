package com.evtatra.main.opengl

/**
 * Told once the closing turn started by MyOpenGlView.startEndAnimation has brought the model to rest.
 */
fun interface TabShapeSelector {
    fun onEndAnimationFinished()
}
