/*
 * Reports a failed native load back to the SDK through the stored callback.
 */
package app.callbacks

import android.util.SparseArray
import com.qq.e.comm.util.AdError
import java.util.function.Function

/** A native ad load of the GDT adapter: [callback] is the SDK's load bridge. */
class NativeHolder {
    var callback: Function<SparseArray<Any?>, Any?>? = null

    companion object {
        /** Tells the SDK (code 60001) that no native ad was loaded. */
        @JvmStatic
        fun notifyLoadFailed(holder: NativeHolder, adError: AdError?) {
            // With no callback set, the failure is dropped silently.
            val callback = holder.callback ?: return
            val data = SparseArray<Any?>()
            data.put(-99999987, 60001)
            data.put(-99999985, null)
            // Wrapped even when adError is null, so this key is filled either way.
            data.put(50006, AdErrorInfo(adError))
            callback.apply(data)
        }
    }
}
