/*
 * Converts Balance.Type to and from the API strings "active" and "standby" for Gson, logging and
 * reporting any other string.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.Balance

internal class SlnetBalanceTypeAdapter :
    JsonSerializer<Balance.Type>, JsonDeserializer<Balance.Type> {

    private companion object {
        @Deprecated("Use Balance.Type.ACTIVE instead")
        const val ACTIVE = "active"

        @Deprecated("Use Balance.Type.STAND_BY instead")
        const val STAND_BY = "standby"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Balance.Type? {
        // Matching is exact and case-sensitive, so "Active" falls to the else branch. That branch
        // logs, reports an IllegalStateException without throwing it and returns null, which
        // leaves the balance type null for the caller.
        val balanceString = json.asString
        return when (balanceString) {
            ACTIVE -> Balance.Type.ACTIVE
            STAND_BY -> Balance.Type.STAND_BY
            else -> {
                SLog.e(
                    "SlnetBalanceTypeAdapter",
                    "[deserialize] unexpected balance type: %s",
                    balanceString
                )
                SLog.report(
                    IllegalStateException(
                        "[SlnetBalanceTypeAdapter.mapToEnum] unexpected balance type: $balanceString"
                    )
                )
                null
            }
        }
    }

    /**
     * Both enum values map to a fixed string, and each string reads back to the same value in
     * deserialize.
     */
    override fun serialize(src: Balance.Type, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        val value = when (src) {
            Balance.Type.ACTIVE -> ACTIVE
            Balance.Type.STAND_BY -> STAND_BY
        }
        return JsonPrimitive(value)
    }

}
