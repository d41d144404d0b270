package share

import app.space.callback.ResultCallback

/**
 * Takes the loaded share, or the error message, as a ResultCallback.
 */
interface ShareLoadListener : ResultCallback
