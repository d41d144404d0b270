/*
 * Fold step reporting whether any element seen so far is a CopyableElement.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext

internal object ContextPredicate : ((Boolean, CoroutineContext.Element) -> Boolean) {
    override fun invoke(
        acc: Boolean,
        element: CoroutineContext.Element
    ) = acc || element is CopyableElement
}
