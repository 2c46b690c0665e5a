/*
 * Gson adapter for Date fields. Serializing keeps whole seconds only. Deserializing reads a number
 * as seconds and tries each string pattern in order, the one with milliseconds first.
 */
package ru.bravania.lib.chatwoot.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates come as seconds since the epoch, or as ISO 8601 text in UTC; they are written as seconds.
 */
class ChatwootDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Example: a Date 1500 ms past the epoch is written as 1, so a round trip drops the sub-second
     * part.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(TimeUnit.MILLISECONDS.toSeconds(src.time))

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        // Gson's asJsonPrimitive throws for an object or array element.
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) {
            return Date(TimeUnit.SECONDS.toMillis(primitive.asLong))
        }
        val text = primitive.asString
        for (pattern in PATTERNS) {
            try {
                // A fresh formatter is made for each attempt, since SimpleDateFormat keeps mutable
                // parse state.
                return SimpleDateFormat(pattern, Locale.ENGLISH)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(text) ?: continue
            } catch (e: ParseException) {
                // the next pattern may match
            }
        }
        throw JsonParseException("unparseable date: $text")
    }

    private companion object {
        /**
         * Text without a fraction fails the first pattern with ParseException and is parsed by the
         * second.
         */
        val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX")
    }
}
