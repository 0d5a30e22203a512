/*
 * A plain holder whose listener stays null until the host sets it.
 */
package preview

/** The page that previews one video; Back on it goes to [previewListener]. */
class VideoPreviewHolder {
    var previewListener: PreviewListener? = null
}
