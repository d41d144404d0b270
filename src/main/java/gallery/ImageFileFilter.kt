/*
 * Accepts a file when its extension, upper-cased with the root locale, is listed in
 * MediaExtensions, so a.jpg and a.JPG both pass.
 */
package gallery

import java.io.File
import java.io.FileFilter
import java.util.Locale

class ImageFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.extension.uppercase(Locale.ROOT) in MediaExtensions.extensions
    }
}
