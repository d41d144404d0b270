package c8

import app.view.InterceptChecker

/**
 * The link edit screen as its sliding panel, scroll layout and requests see it: whether the panel
 * takes the touch, how far the content scrolled, a failed request, and the loading view.
 */
interface ActivityListener : InterceptChecker {
    fun checkIfIntercept(state: Int, offset: Float): Boolean

    override fun shouldIntercept(state: Int): Boolean = checkIfIntercept(state, 0f)

    fun onScrollY(scrollY: Float, differenceY: Boolean)

    fun requestError(what: Int, message: String?)

    fun hideLoadingView()
}
