/*
 * A plain holder whose listener stays null until the host sets it.
 */
package preview

/** The page that previews one audio; Back on it goes to [previewListener]. */
class AudioPreviewHolder {
    var previewListener: PreviewListener? = null
}
