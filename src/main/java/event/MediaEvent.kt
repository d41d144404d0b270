package event

/**
 * Posted when media was picked or taken for an editor: type is the request (3 moment, 4 link), path
 * the file, count how many were picked.
 */
class MediaEvent(val type: Int, val path: String, val count: Int = 1)
