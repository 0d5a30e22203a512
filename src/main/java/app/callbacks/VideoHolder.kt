/*
 * Holds only the SDK callback for one ad's video events.
 */
package app.callbacks

import android.util.SparseArray
import java.util.function.Function

/** The video of a native express ad: [callback] is the SDK's bridge for its video events. */
class VideoHolder {
    var callback: Function<SparseArray<Any?>, Any?>? = null
}
