package com.evtatra.main.opengl

/**
 * Told each step of MyOpenGlView.startAnimationCent with how far the model has slid back so far.
 */
fun interface CenterListener {
    fun onTranslate(value: Float)
}
