/*
 * Runs one blocking Retrofit GET on the IO dispatcher: a new Retrofit for each call, query and
 * headers taken from the maps, and the body converted to the requested type.
 */
package com.ixvivan.common.net

import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * A GET to the barcode API: [params] as the query, [headers] as request headers, the body parsed
 * by moshi into the given type. The API's address is the system property [BASE_URL_PROPERTY].
 */
class HttpRequest {
    /**
     * Filled by the caller before execute and read when the call is made.
     */
    val params: MutableMap<String, String> = mutableMapOf()
    val headers: MutableMap<String, String> = mutableMapOf()
    val tag: String = PATH

    /**
     * Throws SimpleHttpException for an error status, SimpleParseException for a body that
     * doesn't parse and the IOException when there is no connection.
     */
    suspend fun execute(type: Type): Any? = withContext(Dispatchers.IO) {
        // Read on every call, so a changed property takes effect on the next request.
        val baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
        val retrofit = Factory.createRetrofit(baseUrl, TIMEOUT_MS, TIMEOUT_MS, TIMEOUT_MS)
        val response = retrofit.create(Service::class.java).get(PATH, params, headers).execute()
        if (!response.isSuccessful) {
            // E.g. a 404 throws with code 404 and the error body text, or an empty string when
            // there is none.
            throw SimpleHttpException(response.code(), response.errorBody()?.string().orEmpty())
        }
        retrofit.responseBodyConverter<Any?>(type, emptyArray()).convert(response.body()!!)
    }

    internal interface Service {
        @GET
        fun get(
            @Url url: String,
            @QueryMap params: Map<String, String>,
            @HeaderMap headers: Map<String, String>,
        ): Call<ResponseBody>
    }

    private object Factory : RetrofitFactory()

    companion object {
        const val BASE_URL_PROPERTY = "xiaotu.barcode.api"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
        const val PATH = "barcode2/query"
        private const val TIMEOUT_MS = 15000L
    }
}
