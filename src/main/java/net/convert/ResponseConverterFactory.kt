/*
 * A Retrofit converter factory that answers every response type with a Moshi adapter. Because it
 * never returns null, factories added after it are not consulted for response bodies.
 */
package net.convert

import com.ixvivan.common.net.SimpleParseException
import com.ixvivan.common.net.convert.ResponseUnwrapper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Parses response bodies with [moshi] into the requested type, after [unwrapper] (when given) has
 * taken the payload out of its envelope. A body that doesn't parse throws SimpleParseException.
 */
class ResponseConverterFactory(
    private val moshi: Moshi,
    private val unwrapper: ResponseUnwrapper?,
) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val adapter = moshi.adapter<Any>(type)
        return Converter<ResponseBody, Any> { body ->
            val text = body.use { it.string() }
            try {
                // If there is no unwrapper, or unwrap gives null, the whole text is parsed. A JSON
                // null result becomes the "empty body" error.
                adapter.fromJson(unwrapper?.unwrap(text) ?: text) ?: throw SimpleParseException("empty body")
            } catch (e: JsonDataException) {
                throw SimpleParseException(e.message.orEmpty())
            } catch (e: IOException) {
                throw SimpleParseException(e.message.orEmpty())
            }
        }
    }
}
