/*
 * Thin top-level wrappers, each forwarding to one standard array operation: copyInto for several
 * element types, fill, indexOf and joining to text. Out-of-range copy indices throw just as
 * copyInto does.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import kotlin.SinceKotlin
import kotlinx.coroutines.internal.t_2

@SinceKotlin("1.3")
public fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun c(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the range to the start of destination, at offset 0.
 */
public fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * For example, mask 6 copies from index 0 of source into index 0 of destination and still stops at
 * endIndex; mask 8 copies up to the end of source.
 */
public fun f(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, mask: Int) {
    // each set bit of mask puts the argument's default value in its place
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

public fun g(array: IntArray) {
    array.fill(0)
}

public fun h(array: Array<Any?>, value: t_2) {
    array.fill(value)
}

/**
 * Compares elements with equals and returns -1 when no element equals clazz.
 */
public fun i(array: Array<Any?>, clazz: Class<*>): Int {
    return array.indexOf(clazz)
}

/**
 * Appends with the default ", " separator inside angle brackets, so [1, 2] appends <1, 2>.
 */
public fun j(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Uses no separator: [a, b] with prefix ( and postfix ) gives (ab).
 */
public fun k(array: Array<Any?>, prefix: String, postfix: String, transform: ((Any?) -> CharSequence)?): String {
    return array.joinToString("", prefix, postfix, transform = transform)
}
