/*
 * Groups four callback interfaces of the same shape: onResult gets one loaded bean, and onFailure
 * gets a message string.
 */
package home

import com.evtatra.main.home.bean.HotNodeBean
import com.evtatra.main.home.bean.HotSpaceBean
import com.evtatra.main.home.bean.RecommendStoryBean

/**
 * What the home screen's requests answer: the loaded bean, or the error message.
 */
object HomeResultCallbacks {

    interface HotSpaceResultCallback {
        fun onResult(bean: HotSpaceBean)
        fun onFailure(msg: String)
    }

    interface HotNodeResultCallback {
        fun onResult(bean: HotNodeBean)
        fun onFailure(msg: String)
    }

    interface RecommendStoryResultCallback {
        fun onResult(bean: RecommendStoryBean)
        fun onFailure(msg: String)
    }

    /**
     * Takes the same RecommendStoryBean as RecommendStoryResultCallback, so one Kotlin object can
     * implement both with a single pair of overrides.
     */
    interface QueryStoryCallback {
        fun onResult(bean: RecommendStoryBean)
        fun onFailure(msg: String)
    }
}
