/*
 * @FromJson adapter methods for Moshi, used through the single DEFAULT instance because the
 * constructor is private.
 */
package net.convert

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/** Default Moshi adapter methods: a nullable Int also reads a numeric string, and "" as null. */
class JsonAdapters private constructor() {
    @FromJson
    fun intFromJson(reader: JsonReader): Int? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        // A non-numeric string such as "abc" gives null instead of throwing.
        JsonReader.Token.STRING -> reader.nextString().toIntOrNull()
        else -> reader.nextInt()
    }

    companion object {
        @JvmField
        val DEFAULT = JsonAdapters()
    }
}
