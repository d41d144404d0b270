/*
 * The item contract the viewer works with: a numeric id and an integer type.
 */
package viewer

interface MediaItem2 {
    fun getId(): Long
    fun getType(): Int
}
