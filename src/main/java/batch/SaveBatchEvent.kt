package batch

/**
 * Posted when a batch of nodes was saved; type 4 is a save from the explore-more screen.
 */
class SaveBatchEvent(val type: Int)
