/*
 * Reads a fuel tank volume from a JSON number, giving the FuelTankVolumeEmpty object for a null
 * element and FuelTankVolumeImpl otherwise.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.bravania.lib.slnet.model.device.FuelTankVolume
import ru.bravania.lib.slnet.model.device.FuelTankVolumeEmpty
import ru.bravania.lib.slnet.model.device.FuelTankVolumeImpl

internal class SlnetFuelTankVolumeAdapter : JsonDeserializer<FuelTankVolume> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FuelTankVolume {

        // A string such as "40" also gives 40, since asInt converts numeric strings, while a
        // non-numeric one throws.
        val volumeInt: Int? = json?.asInt
        return if (volumeInt == null) {
            FuelTankVolumeEmpty
        } else {
            FuelTankVolumeImpl(value = volumeInt)
        }
    }
}
