package app.view

/**
 * The view side of every presenter: the screens (BaseMVPActivity, BaseMVPFragment) show and hide
 * their loading state when a presenter asks.
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
}
