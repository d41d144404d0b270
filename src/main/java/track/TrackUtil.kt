package track

import app.statistics.VisitReporter

/**
 * Reports what the user saw in lists to the statistics endpoint.
 */
object TrackUtil {
    /** The user clicked an item. */
    const val ITEM_CLICK = 3

    /** The items ids were shown; visitType is the kind of object (2 node). */
    @JvmStatic
    fun track(ids: List<String>, visitType: Int) {
        VisitReporter.reportVisit(visitType, ids)
    }

    /** The user acted on one item (action: ITEM_CLICK); its id is reported as a visit. */
    @JvmStatic
    fun trackItem(id: String?, action: Int) {
        if (id != null) {
            VisitReporter.reportVisit(action, listOf(id))
        }
    }
}
