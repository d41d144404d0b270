package home.explore

import app.space.callback.ResultCallback

/**
 * Listener of one load of a space's explore items (HomeExploreMoreCallback hands it the
 * HomeExploreMoreBean, or the error).
 */
interface HomeExploreMoreListener : ResultCallback
