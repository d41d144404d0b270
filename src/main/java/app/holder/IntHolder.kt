/*
 * Wraps one Int in an object, fixed at construction.
 */
package app.holder

class IntHolder(val value: Int)
