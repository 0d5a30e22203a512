/*
 * Wraps the next Moshi adapter for classes outside primitives, arrays and the java and kotlin
 * packages. Writing is passed straight through. Reading lets every token other than an empty
 * string, including a non-empty string, reach the wrapped adapter.
 */
package net.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * For the app's own model classes: an empty string where an object is expected (APIs send
 * `"result": ""` when there is no result) is read as null.
 */
class CustomJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (raw.isPrimitive || raw.isArray || raw.name.startsWith("java.") || raw.name.startsWith("kotlin.")) return null
        val next = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                if (reader.peek() == JsonReader.Token.STRING && reader.peekJson().nextString().isEmpty()) {
                    reader.skipValue()
                    null
                } else next.fromJson(reader)

            override fun toJson(writer: JsonWriter, value: Any?) = next.toJson(writer, value)
        }
    }
}
