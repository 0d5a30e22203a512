/*
 * Builds a Retrofit instance on an OkHttp client with millisecond timeouts and a converter factory
 * backed by Moshi. Subclasses shape it through two hooks run inside createRetrofit:
 * configureHttpClient edits the client builder before it is built, and createResponseUnwrapper may
 * supply an unwrapper for ResponseConverterFactory, null by default.
 */
package net.ellazo

import net.convert.CustomJsonAdapterFactory
import net.convert.JsonAdapters
import net.convert.ResponseConverterFactory
import net.interceptor.RequestInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ixvivan.common.net.convert.ResponseUnwrapper
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class RetrofitFactory {
    fun createRetrofit(baseUrl: String, connectTimeout: Long, readTimeout: Long, writeTimeout: Long): Retrofit {
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        // Called before build(), so whatever a subclass adds lands in the client; an override that
        // skips super loses the default RequestInterceptor.
        configureHttpClient(okHttpClientBuilder)
        retrofitBuilder.callFactory(okHttpClientBuilder.build())
        // Moshi tries factories in the order added, so the two custom ones come before the
        // reflective Kotlin adapter.
        val moshi = Moshi.Builder()
            .add(CustomJsonAdapterFactory())
            .add(JsonAdapters.DEFAULT)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter()).build() //添加多种适配器
        val responseUnwrapper = createResponseUnwrapper()//拆包器,工厂可选择不提供
        retrofitBuilder.addConverterFactory(ResponseConverterFactory(moshi,responseUnwrapper))//创建自定义的转换工厂
        return retrofitBuilder.build()
    }
    open fun configureHttpClient(builder: OkHttpClient.Builder) {//默认提供一个请求拦截器，子工厂中可复写本类,调用super先添加默认拦截器，再添加自定义拦截器
        builder.addInterceptor(RequestInterceptor())
    }
    open fun createResponseUnwrapper(): ResponseUnwrapper? = null
}
