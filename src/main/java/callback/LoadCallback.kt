package callback

import com.bumptech.glide.load.engine.GlideException

/**
 * Answer of loading one thing, such as a bitmap: the result (null when nothing came), or the error.
 */
interface LoadCallback<T> {
    fun onResult(t: T?)

    fun onError(loadError: GlideException?)
}
