/*
 * Room uses these two methods to store Slice.Type values as strings and rebuild them when reading
 * rows.
 */
package ru.bravania.sdk.track.data.db

import androidx.room.TypeConverter

import ru.bravania.lib.slnet.model.track.Slice

class SliceTypeConverter {

    @TypeConverter
    fun fromString(value: String?): Slice.Type? {
        // A stored name that matches no constant makes valueOf throw.
        return if (value == null) null else Slice.Type.valueOf(value)
    }

    @TypeConverter
    fun typeToString(type: Slice.Type?): String {
        return type.toString()
    }
}
