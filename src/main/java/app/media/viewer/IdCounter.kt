package app.media.viewer

import com.evtatra.main.media.core.defaultType

/**
 * Takes the next id from the shared view type counter.
 */
object IdCounter {
    /**
     * This is read once, on first use of the object. The shared counter goes up by one, and nextId
     * stays fixed after that.
     */
    val nextId: Int = defaultType++
}
