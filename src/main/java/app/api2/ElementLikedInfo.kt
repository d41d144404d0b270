package app.api2

import com.evtatra.main.explore.request.LikeBean

/**
 * The answer of ExploreApi.getElementLikedInfo for the link linkId: its like state and count, or
 * the message of the failed request.
 */
class ElementLikedInfo(val linkId: String?, val like: LikeBean?, val message: String?)
