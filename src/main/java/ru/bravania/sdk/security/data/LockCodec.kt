/*
 * Converts Lock values to and from Gson JSON objects that hold a type string and, for enabled
 * locks, hash and use_fingerprint members. getType maps LockDisabled, LockPin and LockPattern to
 * fixed type strings, and deserialize maps those strings back. Every other case goes through
 * jsonError and ends in a JsonParseException: a LockPassword, a null source, an unknown type or a
 * missing member. The reading helpers put the offending JSON into the message.
 */
package ru.bravania.sdk.security.data

import ru.bravania.sdk.security.domain.model.LockPassword
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin

internal class LockCodec : JsonSerializer<Lock>, JsonDeserializer<Lock> {

    override fun serialize(src: Lock?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            // A null source throws instead of writing an empty object. The message names the
            // codec, not the value.
            if (src != null) {
                addProperty(TYPE, src.getType())
                // LockDisabled has no fields, so its object holds only the type, e.g.
                // {"type":"disabled"}.
                if (src is LockEnabled) {
                    addProperty(HASH, src.hash)
                    addProperty(USE_FINGERPRINT, src.useFingerprint)
                }
            } else jsonError("unexpected state: ${this@LockCodec}")
        }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Lock {
        // If the element is not an object, asJsonObject throws. A null element leaves jsonObject
        // null, and that case reaches the else branch as "unexpected type: null".
        val jsonObject = json?.asJsonObject.apply {
            if (this != null && !has(TYPE)) jsonError(message = "json has no $TYPE field: $json")
        }

        return when (val type = jsonObject?.get(TYPE)?.asString) {
            TYPE_DISABLED -> LockDisabled
            // Pin and pattern share the same layout; only the type string tells them apart.
            TYPE_ENABLED_PATTERN -> LockPattern(
                jsonObject!!.getString(HASH),
                jsonObject.getBoolean(USE_FINGERPRINT),
            )
            TYPE_ENABLED_PIN -> LockPin(
                jsonObject!!.getString(HASH),
                jsonObject.getBoolean(USE_FINGERPRINT),
            )
            else -> jsonError(message = "unexpected type: $type")
        }
    }
}

/**
 * These names and type strings are the stored format. Changing any value stops data that was
 * already written from being read.
 */
private const val TYPE = "type"
private const val HASH = "hash"
private const val USE_FINGERPRINT = "use_fingerprint"

private const val TYPE_DISABLED = "disabled"
private const val TYPE_ENABLED_PIN = "enabled_pin"
private const val TYPE_ENABLED_PATTERN = "enabled_pattern"

private fun Lock.getType(): String = when (this) {
    is LockDisabled -> TYPE_DISABLED
    is LockEnabled -> {
        when (this) {
            is LockPin -> TYPE_ENABLED_PIN
            is LockPattern -> TYPE_ENABLED_PATTERN
            // The stored format has no password type.
            is LockPassword -> jsonError(message = "unexpected state: $this")
        }
    }
    else -> jsonError(message = "unexpected state: $this")
}

@Throws(JsonParseException::class)
private fun jsonError(message: Any?): Nothing = throw JsonParseException(message.toString())

@Throws(JsonParseException::class)
private fun JsonObject.getBoolean(memberName: String): Boolean =
    get(memberName).run {
        // Only an absent member gets the named message; any present value is converted by
        // asBoolean.
        if (this == null) jsonError(message = "No $memberName provided for in json: ${this@getBoolean}")
        else asBoolean
    }

@Throws(JsonParseException::class)
private fun JsonObject.getString(memberName: String): String =
    get(memberName)?.asString ?: jsonError(message = "No $memberName provided for in json: $this")
