/*
 * Lets Room keep a whole Device in one text column: toString writes it as JSON and toDevice parses
 * it back, both through a Gson instance that hands the Device type to DeviceCodec.
 */
package ru.bravania.sdk.device.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.bravania.sdk.device.data.codec.DeviceCodec
import ru.bravania.sdk.device.domain.model.Device

internal class DeviceConverter {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Device::class.java, DeviceCodec)
        .create()

    @TypeConverter
    fun toString(value: Device): String = gson.toJson(value)

    @TypeConverter
    fun toDevice(value: String): Device = gson.fromJson(value, Device::class.java)
}
