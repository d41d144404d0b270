/*
 * Wraps one read-only Int in an object.
 */
package model

class ValueHolder(val value: Int)
