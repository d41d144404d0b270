package app.list.diff

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class AsyncConfig<T>(
    backgroundThreadExecutor: Executor,
    diffCallback: DiffUtil.ItemCallback<T>
) {
    val backgroundExecutor: Executor = backgroundThreadExecutor
    val mainThreadExecutor: Executor? = null
    class Builder<T>(diffCallback: BaseBinderAdapter.a_2) {
        /**
         * Unchecked cast. The callback passed in must really be a DiffUtil.ItemCallback, or this
         * throws ClassCastException.
         */
        val mDiffCallback: DiffUtil.ItemCallback<T> = diffCallback as DiffUtil.ItemCallback<T>
        var mainThreadExecutor: Executor? = null
        companion object {
            val sExecutorLock = Any()
            var sDiffExecutor: ExecutorService? = null
        }
    }
}
