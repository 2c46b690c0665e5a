/*
 * Gson adapter for Date. Writing goes through one shared formatter, and reading takes either epoch
 * seconds or a formatted string. Every failure reaches Gson as JsonParseException.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Dates go to the SL API as SL_API_DATE_FORMAT strings (GMT). They are read from such strings or
 * from numbers of seconds since the epoch.
 */
internal class SlnetDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * The shared formatter is locked for each use, so concurrent Gson calls never format or parse
     * with it at the same time.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(synchronized(SL_API_DATE_FORMAT) { SL_API_DATE_FORMAT.format(src) })

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        // Objects and arrays throw here, before any format check.
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) {
            // Numbers count seconds: 90 becomes Date(90000 ms).
            return Date(TimeUnit.SECONDS.toMillis(primitive.asLong))
        }
        return try {
            // A null result from parse is turned into an exception, so the method never returns
            // null.
            synchronized(SL_API_DATE_FORMAT) { SL_API_DATE_FORMAT.parse(primitive.asString) }
                ?: throw JsonParseException("unparseable date: $json")
        } catch (e: ParseException) {
            // Wrapping the ParseException means callers catch only JsonParseException.
            throw JsonParseException(e)
        }
    }
}
