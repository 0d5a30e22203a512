/*
 * Passes the text straight to Toaster.show, which displays it.
 */
package toast

import k2.Toaster

object AppUtils {
    fun showToast(text: String) {
        Toaster.show(text)
    }
}
