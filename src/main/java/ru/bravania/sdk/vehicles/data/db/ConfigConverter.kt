/*
 * Room type converter that stores a VehicleConfig as a Gson JSON string and reads it back, turning
 * a blank stored value into VehicleConfigEmpty.
 */
package ru.bravania.sdk.vehicles.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigEmpty

class ConfigConverter {
    private val gson = Gson()
    private val type = object : TypeToken<VehicleConfig>() {}.type

    /**
     * See [TypeConverter] for details
     */
    @TypeConverter
    fun toDbValue(value: VehicleConfig): String {
        return gson.toJson(value)
    }

    /**
     * See [TypeConverter] for details
     */
    @TypeConverter
    fun fromDbValue(value: String): VehicleConfig {
        // A blank column returns the empty config without calling Gson, so an unset value is read
        // back as VehicleConfigEmpty.
        if (value.isBlank()) {
            return VehicleConfigEmpty
        }

        return gson.fromJson(value, type)
    }
}
