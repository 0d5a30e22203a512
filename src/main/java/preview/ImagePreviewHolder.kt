/*
 * A plain holder whose listener stays null until the host sets it.
 */
package preview

/** The page that previews one image; Back on it goes to [previewListener]. */
class ImagePreviewHolder {
    var previewListener: PreviewListener? = null
}
