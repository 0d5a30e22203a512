/*
 * Looks up a scanned barcode over HTTP and publishes the product through productInfo. queryProduct
 * runs in viewModelScope: it sets a loading state and sends the request. It wraps the outcome as
 * SuccessResult or ErrorResult, maps that to a ProductInfo, and then returns to the normal state.
 * Every outcome that is not cancelled publishes a value that holds at least the barcode.
 */
package com.pririnex.xiaotu.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvivan.common.base.BaseViewModel
import com.ixvivan.common.net.HttpRequest
import com.ixvivan.common.net.SimpleHttpException
import com.ixvivan.common.net.SimpleParseException
import com.ixvivan.common.utils.MyLog
import java.util.concurrent.CancellationException
import common.LogUtils
import utils.AppUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import net.ellazo.ErrorResult
import net.ellazo.SuccessResult

class ScanResultViewModel(app: Application) : BaseViewModel(app) {


    /**
     * Sent in the Authorization header as "APPCODE " followed by this value.
     */
    private val apiKey = "YOUR_APPCODE"

    val productInfo = MutableLiveData<ProductInfo>()

    /**
     * The opt-in is needed for typeOf().javaType, which tells execute what type to parse.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun queryProduct(barcode: String) {
        viewModelScope.launch {
            setStateLoading("正在查询商品信息...")
            val req = HttpRequest().apply {
                params["barcode"] = barcode
                headers["Authorization"] = "APPCODE $apiKey"
            }
            // Map the request outcome to a success or an error result
            val result = try {
                SuccessResult(req.execute(typeOf<BarcodeApiResp>().javaType))
            } catch (e: CancellationException) {
                MyLog.error(e)
                // Rethrown so that the coroutine still cancels; it is caught before the generic
                // Exception handler.
                throw e
            } catch (e: SimpleHttpException) {
                LogUtils.reportError(req.tag, e)
                // An empty message becomes a generic one that includes the code, so code 500 gives
                // "网络错误 500".
                ErrorResult(e.code, if (e.msg.length == 0) "网络错误 " + e.code else e.msg)
            } catch (e: SimpleParseException) {
                LogUtils.reportError(req.tag, e)
                ErrorResult(-1, e.msg)
            } catch (e: Exception) {
                LogUtils.reportError(req.tag, e)
                ErrorResult(-1, e.message ?: "请求失败")
            }
            if (result is SuccessResult) {
                val data = result.data as BarcodeApiResp
                val status = data.status
                val barcodeRes = data.result
                // Only status 0 with a non-null result counts as found; in any other case the
                // API's msg, or a default, is shown as a toast.
                if (status == 0 && barcodeRes != null) {
                    productInfo.value = ProductInfo(
                        brand = barcodeRes.brand,
                        name = barcodeRes.name,
                        maker = barcodeRes.company,
                        price = barcodeRes.price,
                        spec = barcodeRes.type,
                        barcode = barcodeRes.barcode ?: barcode,
                        imageUrl = barcodeRes.pic
                    )
                } else {
                    productInfo.value = ProductInfo(
                        barcode = barcode,
                    )
                    AppUtils.showToast(data.msg ?: "未查询到商品信息")
                }
            } else if (result is ErrorResult) {
                // Request failures also publish a ProductInfo with only the barcode, so observers
                // get a value on failure too.
                productInfo.value = ProductInfo(
                    barcode = barcode,
                )
                AppUtils.showToast("未查询到商品信息")
            }
            // Reached after every completed outcome; a rethrown cancellation exits before this
            // line.
            setStateNormal()
        }
    }

}
