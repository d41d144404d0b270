/*
 * Fold step that rebuilds a context, replacing each CopyableElement with its copyForChild result
 * and adding all other elements unchanged.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext

internal object ElementCombiner :
    ((CoroutineContext, CoroutineContext.Element) -> CoroutineContext) {
    override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContext.Element
    ) = if (element is CopyableElement) acc + element.copyForChild() else acc + element
}
