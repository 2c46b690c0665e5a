/*
 * Converts fuel readings and mileage to Gson JSON trees and back. Each object carries a "kind" tag
 * naming its subtype, plus a "value" when the subtype has one. The serialize overloads pick the
 * output with exhaustive when-branches on the subtype. The deserialize overloads pick the target
 * with the reified type argument. Timestamps are never written, so decoded values always get
 * TimestampEmpty.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.TimestampEmpty

private const val FUEL = "fuel"
private const val MILEAGE = "mileage"
private const val TIMESTAMP = "timestamp"

private const val KIND = "kind"
private const val VALUE = "value"

private const val FUEL_LITERS = "liters"
private const val FUEL_PERCENT = "percent"

private const val MILEAGE_IMPL = "impl"
private const val MILEAGE_EMPTY = "empty"

private const val OBD_IMPL = "impl"
private const val OBD_EMPTY = "empty"

/**
 * Serializes each Fuel with the single-item overload and folds the results into one JsonArray, in
 * list order; an empty list yields an empty array.
 */
private fun serialize(list: List<Fuel>): JsonArray {
    return list.map(::serialize)
        .fold(JsonArray()) { holder, fuelObj ->
            holder.apply { add(fuelObj) }
        }
}

/**
 * For example, FuelLiters with liters 40 becomes {"kind":"liters","value":40}.
 */
private fun serialize(fuel: Fuel): JsonObject {
    return when (fuel) {
        is FuelLiters -> JsonObject().apply {
            addProperty(KIND, FUEL_LITERS)
            addProperty(VALUE, fuel.liters)
        }
        is FuelPercent -> JsonObject().apply {
            addProperty(KIND, FUEL_PERCENT)
            addProperty(VALUE, fuel.percent)
        }
    }
}

private fun serialize(mileage: Mileage): JsonObject {
    return when (mileage) {
        is MileageImpl -> JsonObject().apply {
            addProperty(KIND, MILEAGE_IMPL)
            addProperty(VALUE, mileage.mileage)
        }
        is MileageEmpty -> JsonObject().apply {
            // MileageEmpty writes only the kind tag, with no value property.
            addProperty(KIND, MILEAGE_EMPTY)
        }
    }
}

/**
 * The branch compares T::class exactly, so T must be Fuel or Mileage itself, not a subtype. An
 * unknown kind string throws IllegalStateException through error.
 */
private inline fun <reified T : Any> deserialize(obj: JsonObject): T {
    return when (T::class) {
        Fuel::class -> when (obj.getString(KIND)) {
            FUEL_LITERS -> FuelLiters(liters = obj.getInt(VALUE), timestamp = TimestampEmpty)
            FUEL_PERCENT -> FuelPercent(percent = obj.getInt(VALUE), timestamp = TimestampEmpty)
            else -> error("[deserialize] unexpected Fuel kind: ${obj.getString(KIND)}")
        }
        Mileage::class -> when (obj.getString(KIND)) {
            MILEAGE_IMPL -> MileageImpl(mileage = obj.getInt(VALUE), timestamp = TimestampEmpty)
            MILEAGE_EMPTY -> MileageEmpty
            else -> error("[deserialize] unexpected Mileage kind: ${obj.getString(KIND)}")
        }
        else -> error("[deserialize] unexpected JsonObject class: ${T::class}")
    } as T
}

/**
 * Only Fuel lists are accepted, and every array element must be a JSON object.
 */
private inline fun <reified T : Any> deserialize(array: JsonArray): List<T> {
    return when (T::class) {
        Fuel::class -> array.map { fuelObj ->
            deserialize<T>(fuelObj.asJsonObject)
        }
        else -> error("[deserialize] unexpected JsonArray class: ${T::class}")
    }
}
