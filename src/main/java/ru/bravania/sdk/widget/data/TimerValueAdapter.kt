/*
 * Wraps a TimerValue in JSON as its concrete class name plus its fields under "autostartTimer".
 * Reading chooses TimerValueImpl, TimerValueInfinity or, for any other name, TimerValueEmpty.
 */
package ru.bravania.sdk.widget.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.device.data.codec.getString
import ru.bravania.sdk.widget.domain.model.TimerValue
import ru.bravania.sdk.widget.domain.model.TimerValueEmpty
import ru.bravania.sdk.widget.domain.model.TimerValueImpl
import ru.bravania.sdk.widget.domain.model.TimerValueInfinity

internal class TimerValueAdapter : JsonSerializer<TimerValue>, JsonDeserializer<TimerValue> {

    override fun serialize(
        src: TimerValue,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement = JsonObject().apply {
        addProperty("class", src::class.simpleName.toString())
        // This key must match the one read in deserialize; the context serializes the value's
        // fields into it.
        add("autostartTimer", context.serialize(src))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): TimerValue = json.asJsonObject.let { obj ->
        val timer = obj.getAsJsonObject("autostartTimer")
        // Names are compared as exact strings against the simple class names written by serialize,
        // so a renamed class falls back to TimerValueEmpty.
        when (obj.getString("class")) {
            "TimerValueImpl" -> TimerValueImpl::class
            "TimerValueInfinity" -> TimerValueInfinity::class
            else -> TimerValueEmpty::class
        }.let { context.deserialize(timer, it.java) }
    }
}
