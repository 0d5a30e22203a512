/*
 * Holds one product record and its barcode as nullable fields that all default to null, so a
 * record can be built from any subset; only isbasicunit is numeric, and sizes, weights and price
 * stay strings.
 */
package com.pririnex.xiaotu.viewmodel

import androidx.annotation.Keep

@Keep
data class BarcodeData(
    val barcode: String? = null,
    val name: String? = null,
    val ename: String? = null,
    val unspsc: String? = null,
    val brand: String? = null,
    val type: String? = null,
    val width: String? = null,
    val height: String? = null,
    val depth: String? = null,
    val origincountry: String? = null,
    val originplace: String? = null,
    val assemblycountry: String? = null,
    val barcodetype: String? = null,
    val catena: String? = null,
    val isbasicunit: Int? = null,
    val packagetype: String? = null,
    val grossweight: String? = null,
    val netweight: String? = null,
    val description: String? = null,
    val keyword: String? = null,
    val pic: String? = null,
    val price: String? = null,
    val licensenum: String? = null,
    val healthpermitnum: String? = null,
    val netcontent: String? = null,
    val company: String? = null,
    val expirationdate: String? = null
)
