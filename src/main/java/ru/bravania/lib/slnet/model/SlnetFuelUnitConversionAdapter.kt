/*
 * Maps the integer fuel conversion code to FuelUnitConversion, with 0, 1 and 2 selecting the three
 * modes.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.device.FuelUnitConversion

internal class SlnetFuelUnitConversionAdapter : JsonDeserializer<FuelUnitConversion> {

    /**
     * These are the wire codes for each mode, and they are matched only inside deserialize below.
     */
    private companion object {
        @Deprecated("")
        const val FUEL_NO_CONVERSION: Int = 0

        @Deprecated("")
        const val FUEL_CONVERT_PERCENT_TO_LITERS: Int = 1

        @Deprecated("")
        const val FUEL_CONVERT_LITERS_TO_PERCENT: Int = 2
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FuelUnitConversion {

        // For example, 2 yields LITERS_TO_PERCENT. A non-numeric string primitive makes asInt
        // throw instead of reaching the fallback.
        return when (json?.asInt) {
            FUEL_NO_CONVERSION -> FuelUnitConversion.NO_CONVERSION
            FUEL_CONVERT_PERCENT_TO_LITERS -> FuelUnitConversion.PERCENT_TO_LITERS
            FUEL_CONVERT_LITERS_TO_PERCENT -> FuelUnitConversion.LITERS_TO_PERCENT
            else -> FuelUnitConversion.NO_CONVERSION // unknown or missing values fall back to no conversion
        }
    }
}
