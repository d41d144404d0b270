/*
 * Lists the extensions ImageFileFilter accepts; entries must be upper case.
 */
package gallery

object MediaExtensions {
    val extensions = arrayOf("JPG")
}
