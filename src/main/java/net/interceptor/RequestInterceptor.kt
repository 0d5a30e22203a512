/*
 * Rebuilds each request with Accept set, replacing any Accept header already present, then passes
 * it on.
 */
package net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every API request carries: the API answers JSON. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
