/*
 * Thin top-level wrappers, each forwarding to one standard collection operation and returning its
 * result. Only l and m add logic: each decodes a bit mask that picks default join arguments, and
 * the two use different bit positions.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import java.util.EnumSet
import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.sequences.Sequence
import okio.ByteString

public fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

public fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

public fun c(list: MutableList<Any?>, elements: Array<Any?>) {
    list.addAll(elements)
}

/**
 * Returns a reversed view backed by the list rather than a copy, so later changes to either one
 * show in both.
 */
public fun d(list: ArrayList<Any?>): List<Any?> {
    return list.asReversed()
}

/**
 * The list must be sorted ascending with nulls first; a miss returns minus the insertion point,
 * minus one.
 */
public fun e(list: List<ByteString?>, element: ByteString?): Int {
    return list.binarySearch(element)
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public fun f(iterable: Iterable<Any?>): Int {
    // Returns the size for a Collection, otherwise 10.
    return iterable.collectionSizeOrDefault(10)
}

public fun g(list: List<Any?>, n: Int): List<Any?> {
    return list.drop(n)
}

public fun h(list: List<Any?>): List<Any?> {
    return list.dropLast(1)
}

public fun <R> i(list: List<Any?>, klass: Class<R>): List<R> {
    return list.filterIsInstance(klass)
}

public fun j(list: ArrayList<Iterable<Any?>>): List<Any?> {
    return list.flatten()
}

public fun k(set: Set<Any?>, other: Set<Any?>): Set<Any?> {
    return set.intersect(other)
}

/**
 * Bits 2, 4 and 8 select ", ", an empty prefix and an empty postfix. Bit 16 sets the limit to -1,
 * meaning no limit; otherwise the limit is 0. Bit 64 drops transform. A clear bit paired with a
 * null string throws at !!.
 */
public fun l(iterable: Iterable<Any?>, buffer: Appendable, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): Appendable {
    // each set bit of mask puts the argument's default value in its place
    return iterable.joinTo(
        buffer,
        if ((mask and 2) != 0) ", " else separator!!,
        if ((mask and 4) != 0) "" else prefix!!,
        if ((mask and 8) != 0) "" else postfix!!,
        if ((mask and 16) != 0) -1 else 0,
        transform = if ((mask and 64) != 0) null else transform
    )
}

/**
 * Works like l, but bits 1, 2, 4, 8 and 32 select the separator, prefix, postfix, limit and
 * transform.
 */
public fun m(iterable: Iterable<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
    // each set bit of mask puts the argument's default value in its place
    return iterable.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        transform = if ((mask and 32) != 0) null else transform
    )
}

@SinceKotlin("1.4")
public fun <T : Comparable<T>> n(list: ArrayList<T>): T? {
    return list.minOrNull()
}

public fun o(list: List<Any?>): List<Any?> {
    // Removes only the first element equal to the string value.
    return list.minus("value")
}

public fun p(list: List<Any?>, element: Any?): List<Any?> {
    return list.plus(element)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
public fun q(list: ArrayList<Any?>) {
    // Does nothing on an empty list, and the removed element is discarded.
    list.removeLastOrNull()
}

public fun <E : Enum<E>> r(set: EnumSet<E>, predicate: (E) -> Boolean) {
    // Keeps only the elements for which predicate returns true.
    set.retainAll(predicate)
}

public fun <T : Comparable<T>> s(list: List<T>): List<T> {
    return list.sorted()
}

public fun t(list: List<Int>): IntArray {
    return list.toIntArray()
}

public fun u(set: Set<Any?>): Set<Any?> {
    return set.toMutableSet()
}

public fun v(set: Set<Any?>, other: Set<Any?>): Set<Any?> {
    return set.union(other)
}
