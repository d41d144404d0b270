package share

import app.space.callback.ResultCallback

/**
 * Takes a request's string answer, or its error message, as a ResultCallback.
 */
interface StringSource : ResultCallback
