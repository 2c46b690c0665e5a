/*
 * Converts the sealed Obd model to and from Gson JSON, with each level tagged by a "kind" string.
 * On output, the member serialize writes the kind and hands the fuel list and mileage to private
 * top-level overloads. The top-level timestamp is written as a nullable Long. On input,
 * deserialize reads the kind and passes nested values to reified parse extensions, which pick a
 * branch by exact class. Timestamps of nested Fuel and Mileage values are never written and come
 * back as TimestampEmpty.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.Obd
import ru.bravania.sdk.device.domain.model.ObdEmpty
import ru.bravania.sdk.device.domain.model.ObdImpl
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

/**
 * [JsonSerializer]/[JsonDeserializer] для sealed-иерархии [Obd]/[Fuel]/[Mileage]/[Timestamp].
 * Рекурсивно опускается во вложенные sealed
 * (`kind: "liters" | "percent"` / `"empty" | "impl"`) и в опциональный `Long` timestamp.
 * По точному совпадению `<SealedType>::class` выбирает нужную реализацию.
 *
 * Итоговый JSON (пример):
 * ```json
 * { "kind": "impl",
 *   "fuel": [ {"kind":"liters","value":42}, {"kind":"percent","value":60} ],
 *   "mileage": {"kind":"empty"},
 *   "timestamp": 1700000000000 }
 * ```
 * или `{"kind": "empty"}` целиком.
 */
object ObdCodec : JsonSerializer<Obd>, JsonDeserializer<Obd> {

    override fun serialize(
        src: Obd?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // A null src is rejected with JsonParseException instead of being written as JsonNull.
        src ?: throw JsonParseException("[ObdCodec.serialize] src must not be null")
        return when (src) {
            is ObdEmpty -> JsonObject().apply { addProperty("kind", "empty") }
            is ObdImpl -> JsonObject().apply {
                addProperty("kind", "impl")
                // Kotlin resolves this one-argument call to the private List<Fuel> overload,
                // because the member serialize takes three parameters.
                add("fuel", serialize(src.fuel))
                add("mileage", serialize(src.mileage))
                // Any timestamp other than TimestampImpl gives null here, and Gson stores a null
                // Number as JsonNull. Deserialize then turns that back into TimestampEmpty.
                addProperty(
                    "timestamp",
                    (src.timestamp as? TimestampImpl)?.date?.time,
                )
            }
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Obd {
        // Gson's getAsJsonObject throws IllegalStateException if the element is not a JSON object.
        val obj = json?.asJsonObject
            ?: throw JsonParseException("[ObdCodec.deserialize] json must not be null")
        // An unknown kind fails through error, so callers see IllegalStateException rather than
        // JsonParseException.
        return when (val kind = obj.getString("kind")) {
            "empty" -> ObdEmpty
            "impl" -> ObdImpl(
                fuel = obj.getAsJsonArray("fuel").parse<Fuel>(),
                mileage = obj.getAsJsonObject("mileage").parse<Mileage>(),
                timestamp = obj.getLongOrNull("timestamp")?.let { TimestampImpl(it) }
                    ?: TimestampEmpty,
            )
            else -> error("unexpected kind: $kind")
        }
    }
}

/**
 * Elements keep their list order, and an empty list becomes [].
 */
private fun serialize(fuel: List<Fuel>): JsonArray =
    JsonArray().apply { fuel.forEach { add(serialize(it)) } }

/**
 * Only kind and value are written, so the Fuel's own timestamp is lost. For example, FuelLiters
 * with 42 becomes {"kind":"liters","value":42}.
 */
private fun serialize(fuel: Fuel): JsonObject = JsonObject().apply {
    when (fuel) {
        is FuelLiters -> {
            addProperty("kind", "liters")
            addProperty("value", fuel.liters)
        }
        is FuelPercent -> {
            addProperty("kind", "percent")
            addProperty("value", fuel.percent)
        }
    }
}

/**
 * MileageEmpty writes only its kind, while MileageImpl also writes its value.
 */
private fun serialize(mileage: Mileage): JsonObject = JsonObject().apply {
    when (mileage) {
        is MileageEmpty -> addProperty("kind", "empty")
        is MileageImpl -> {
            addProperty("kind", "impl")
            addProperty("value", mileage.mileage)
        }
    }
}

// Массив поддерживается только для элементов Fuel
private inline fun <reified T : Any> JsonArray.parse(): List<T> {
    val kClass = T::class
    // The comparison uses the exact KClass, so calling with a subtype such as FuelLiters fails
    // this check.
    check(kClass == Fuel::class) { "[deserialize] unexpected JsonArray class: $kClass" }
    // Each array element must itself be a JSON object.
    return map { it.asJsonObject.parse<T>() }
}

private inline fun <reified T : Any> JsonObject.parse(): T {
    val kClass = T::class
    // The casts to T below hold because each branch runs only when T is exactly that sealed type.
    return when (kClass) {
        Fuel::class -> when (val kind = getString("kind")) {
            "liters" -> FuelLiters(getInt("value"), TimestampEmpty) as T
            "percent" -> FuelPercent(getInt("value"), TimestampEmpty) as T
            else -> error("[deserialize] unexpected Fuel kind: $kind")
        }
        Mileage::class -> when (val kind = getString("kind")) {
            "empty" -> MileageEmpty as T
            "impl" -> MileageImpl(getInt("value"), TimestampEmpty) as T
            else -> error("[deserialize] unexpected Mileage kind: $kind")
        }
        else -> error("[deserialize] unexpected JsonObject class: $kClass")
    }
}
