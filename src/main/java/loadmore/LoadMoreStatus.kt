package loadmore

/**
 * Drives LoadMoreViewBinder: each state makes exactly one footer view visible.
 */
enum class LoadMoreStatus {
    // 加载完成
    Complete,
    // 正在加载
    Loading,
    // 加载失败
    Fail,
    // 已经全部加载完成
    End;

}
