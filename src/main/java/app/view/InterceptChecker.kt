package app.view

/**
 * Asked by a sliding panel whether it should take the touch gesture from its children. state is
 * the panel's position or move: 101 expanded, 201 collapsed, 103 and 203 moving up and down, 0 in
 * between.
 */
interface InterceptChecker {
    fun shouldIntercept(state: Int): Boolean
}
