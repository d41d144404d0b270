package v7

/**
 * Told when an items animation of a list's layout manager starts and when it ends.
 */
interface AnimatorCallback {
    fun start()

    fun end()
}
