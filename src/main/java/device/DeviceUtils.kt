/*
 * Stateless helpers that read only the running platform level or their argument.
 */
package device

import android.os.Build

object DeviceUtils {
    /** Whether apps see external storage only through scoped storage (Android 10 and later). */
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** An animation fraction kept within 0..1. */
    fun adjustFraction(fraction: Float): Float = fraction.coerceIn(0f, 1f)
}
