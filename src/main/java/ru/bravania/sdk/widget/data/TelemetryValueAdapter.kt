/*
 * Converts TelemetryValue objects to and from a wrapper JSON object that holds the concrete class
 * name under "class" and the object's own fields under "value". On reading, the stored name
 * selects one of nine concrete classes, and the context deserializes the inner object into that
 * class. The names written by serialize and the names listed in deserialize therefore have to be
 * kept in step.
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
import ru.bravania.sdk.widget.domain.model.BalanceValueImpl
import ru.bravania.sdk.widget.domain.model.BatteryValueImpl
import ru.bravania.sdk.widget.domain.model.DistanceValueImpl
import ru.bravania.sdk.widget.domain.model.ElectricBatteryValueImpl
import ru.bravania.sdk.widget.domain.model.FuelValueImpl
import ru.bravania.sdk.widget.domain.model.GpsValueImpl
import ru.bravania.sdk.widget.domain.model.GsmValueImpl
import ru.bravania.sdk.widget.domain.model.MotorHoursValueImpl
import ru.bravania.sdk.widget.domain.model.TelemetryValue
import ru.bravania.sdk.widget.domain.model.TelemetryValueEmpty
import ru.bravania.sdk.widget.domain.model.TelemetryValueImpl

internal class TelemetryValueAdapter : JsonSerializer<TelemetryValue>, JsonDeserializer<TelemetryValue> {

    override fun serialize(
        src: TelemetryValue,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement = JsonObject().apply {
        // The simple class name is the type tag, so renaming an implementation changes the tag
        // written here but not the strings matched below.
        addProperty("class", src::class.simpleName.toString())
        add("value", context.serialize(src))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): TelemetryValue = json.asJsonObject.let { obj ->
        val value = obj.getAsJsonObject("value")
        // An unlisted tag falls through to TelemetryValueEmpty, which is still deserialized from
        // the stored value object. A new subclass therefore needs its own branch here.
        when (obj.getString("class")) {
            "BalanceValueImpl" -> BalanceValueImpl::class
            "TelemetryValueImpl" -> TelemetryValueImpl::class
            "BatteryValueImpl" -> BatteryValueImpl::class
            "FuelValueImpl" -> FuelValueImpl::class
            "ElectricBatteryValueImpl" -> ElectricBatteryValueImpl::class
            "DistanceValueImpl" -> DistanceValueImpl::class
            "MotorHoursValueImpl" -> MotorHoursValueImpl::class
            "GpsValueImpl" -> GpsValueImpl::class
            "GsmValueImpl" -> GsmValueImpl::class
            else -> TelemetryValueEmpty::class
        }.let { context.deserialize(value, it.java) }
    }
}
