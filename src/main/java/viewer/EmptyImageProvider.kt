/*
 * Keeps the ImageViewProvider default, so findImageView returns null for every id.
 */
package viewer

class EmptyImageProvider : ImageViewProvider {

}
