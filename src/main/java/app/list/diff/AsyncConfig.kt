/*
 * Carries the background executor for diffing items of type T. Its Builder keeps the item diff
 * callback and an optional main-thread executor, with a lock and a diff-executor slot shared
 * across all builders.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class AsyncConfig<T>(
    backgroundThreadExecutor: Executor,
    diffCallback: DiffUtil.ItemCallback<T>
) {
    val backgroundExecutor: Executor = backgroundThreadExecutor
    val mainThreadExecutor: Executor? = null
    class Builder<T>(diffCallback: DiffUtil.ItemCallback<T>) {
        val mDiffCallback: DiffUtil.ItemCallback<T> = diffCallback
        var mainThreadExecutor: Executor? = null
        companion object {
            val sExecutorLock = Any()
            var sDiffExecutor: ExecutorService? = null
        }
    }
}
