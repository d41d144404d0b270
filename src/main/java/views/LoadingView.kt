package views

/**
 * A screen that shows a loading state while a request runs.
 */
interface LoadingView {
    fun showLoadingView()

    fun hideLoadingView()
}
