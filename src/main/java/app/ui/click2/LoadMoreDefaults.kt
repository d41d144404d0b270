package app.ui.click2

object LoadMoreDefaults {
    @JvmField
    val defaultLoadMoreView: y0.c = y0.c()
}
