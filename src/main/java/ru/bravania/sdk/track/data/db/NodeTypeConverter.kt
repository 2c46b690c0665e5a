/*
 * Room uses these two methods to store Node.Type values as strings and rebuild them when reading
 * rows.
 */
package ru.bravania.sdk.track.data.db

import androidx.room.TypeConverter

import ru.bravania.lib.slnet.model.track.Node

class NodeTypeConverter {

    @TypeConverter
    fun fromString(value: String?): Node.Type? {
        // A stored name that matches no constant makes valueOf throw.
        return if (value == null) null else Node.Type.valueOf(value)
    }

    @TypeConverter
    fun typeToString(type: Node.Type?): String {
        return type.toString()
    }
}
