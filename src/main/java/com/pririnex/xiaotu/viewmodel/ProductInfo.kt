package com.pririnex.xiaotu.viewmodel

import androidx.annotation.Keep

/**
 * All fields default to null, so a failed lookup can carry only the barcode.
 */
@Keep
data class ProductInfo(
    val brand: String? = null, // 品牌
    val name: String? = null, // 商品名称
    val maker: String? = null, // 生产厂商
    val price: String? = null, // 价格
    val spec: String? = null, // 规格
    val barcode: String? = null, // 条形码
    val imageUrl: String? = null, // 图片url
)
