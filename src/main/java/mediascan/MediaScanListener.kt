/*
 * A scan-completion callback that only logs; path and uri are nullable and print as null when
 * absent.
 */
package mediascan

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs where the media scanner put a saved file. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.i("MediaScanListener", "scanned $path -> $uri")
    }
}
