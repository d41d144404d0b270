package coroutines.internal

/**
 * The link from a child job to its parent, as the parent's attachChild hands it out.
 */
interface ChildHandle {
    /** The parent job, or null when the child has none. */
    val parent: Job?
}
