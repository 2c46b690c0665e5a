/*
 * Converts fuel units between the enum and a bare integer in both directions, 0 for PERCENT and 1
 * for LITERS, so a value written by serialize reads back unchanged.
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
import ru.bravania.lib.slnet.model.device.FuelSettingsData

internal class SlnetFuelUnitsAdapter : JsonDeserializer<FuelSettingsData.FuelUnits>, JsonSerializer<FuelSettingsData.FuelUnits> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FuelSettingsData.FuelUnits? {
        // Any other integer is not an error for the caller: it is logged and reported, and the
        // field is left null, so 2 gives null units.
        return when (val unitsInt = json.asInt) {
            PERCENT -> FuelSettingsData.FuelUnits.PERCENT
            LITERS ->  FuelSettingsData.FuelUnits.LITERS
            else -> {
                SLog.e(TAG, "[deserialize] unexpected units type: %s", unitsInt)
                SLog.report(IllegalStateException("[SlnetFuelUnitsAdapter.mapToEnum] unexpected units type: $unitsInt"))
                null
            }
        }
    }

    override fun serialize(
        src: FuelSettingsData.FuelUnits,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonPrimitive {
        // This when is exhaustive over the enum, so adding a unit fails to compile until it gets a
        // code here. deserialize has to be extended separately, or the new code reads back as
        // null.
        val unitsInt = when (src) {
            FuelSettingsData.FuelUnits.PERCENT -> PERCENT
            FuelSettingsData.FuelUnits.LITERS ->  LITERS
        }
        return JsonPrimitive(unitsInt)
    }

    /**
     * Both directions share these codes, so changing one changes both what is written and what is
     * accepted.
     */
    private companion object {
        const val TAG = "SlnetFuelUnitsAdapter"
        const val PERCENT = 0
        const val LITERS = 1
    }
}
