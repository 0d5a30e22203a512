/*
 * Mutable selection settings that start off, zero or null, so callers set only what they need; the
 * interceptor and result callback stay null unless assigned.
 */
package config

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import support.ResultCallbackAdapter

/** The settings of one picture selection (here: one camera shot). */
class SelectorConfig {
    var selectionMode: Int = 0
    var isDirectReturn: Boolean = false
    var isCrop: Boolean = false
    var isGif: Boolean = false
    var isWebp: Boolean = false
    var isCameraMode: Boolean = false
    var permissionInterceptor: OnPermissionsInterceptListener? = null
    var resultCallback: ResultCallbackAdapter? = null
}
