package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Merges other into this context. Copyable elements that both sides hold are merged with
 * mergeForChild. Other copyable elements of this side are copied only when copyOnChild is set.
 */
internal fun CoroutineContext.mergeContexts(other: CoroutineContext, copyOnChild: Boolean): CoroutineContext {
    // Fast path: neither context has copyable elements
    val hasCopyableElements = fold(false, ContextPredicate)
    val otherHasCopyableElements = other.fold(false, ContextPredicate)
    // With no copyable elements, plain + already lets other's elements win, so no per-element work
    // is needed.
    if (!hasCopyableElements && !otherHasCopyableElements) return this + other
    var otherContext = other // slow-path otherwise
    var result = fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element is CopyableElement) {
            // this context is copyable -- check if the other overrides
            val otherElement = otherContext[element.key]
            if (otherElement != null) {
                // Dropping the key here keeps the final result + otherContext from replacing the
                // merged element.
                otherContext = otherContext.minusKey(element.key) // will be overridden in merge
                result + element.mergeForChild(otherElement)
            } else {
                // Copy the element only when requested
                val elementCopy = if (copyOnChild) element.copyForChild() else element
                result + elementCopy
            }
        } else { // just add it
            result + element
        }
    }
    // add remaining elements from other context, copying the copyable ones
    if (otherHasCopyableElements) {
        val initial: CoroutineContext = EmptyCoroutineContext
        // Leftover copyable elements of other are always copied, whatever copyOnChild says.
        otherContext.fold<CoroutineContext>(initial, ElementCombiner).also { otherContext = it }
    }
    return result + otherContext
}

internal fun Continuation<*>.captureContextInfo(
    context: CoroutineContext,
    completionCompleted: Any?
): ContextValueHolder<Any?>? {
    // Only stack frames can be walked; other continuations get no holder.
    if (this !is CoroutineStackFrame) return null
    // Fast-path -- no context information
    if (context[ThreadContextKey] == null) return null
    var frame: CoroutineStackFrame = this
    var holder: ContextValueHolder<Any?>? = null
    // Walk up the caller frames until a holder is found or a marker frame stops the search
    while (frame !is ProbeMarker) {
        frame = frame.callerFrame ?: break
        if (frame is ContextValueHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            holder = frame as ContextValueHolder<Any?>
            break
        }
    }
    if (holder != null) {
        // The holder keeps the context together with the completion value.
        holder.state.set(context to completionCompleted)
    }
    return holder
}
