package util

import k2.k_2

object AppUtils {
    fun showToast(text: String) {
        k_2.J(text)
    }
}
