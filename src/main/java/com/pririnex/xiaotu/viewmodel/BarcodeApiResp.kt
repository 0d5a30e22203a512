/*
 * Response holder whose defaults let missing fields read as 0 or null.
 */
package com.pririnex.xiaotu.viewmodel

import androidx.annotation.Keep

@Keep
data class BarcodeApiResp(
    val status: Int = 0,
    val msg: String? = null,
    val result: BarcodeData? = null
)
