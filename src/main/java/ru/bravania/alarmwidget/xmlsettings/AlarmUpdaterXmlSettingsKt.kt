/*
 * Copies a settings map into a mutable map in which every UByte, UShort and UInt value becomes an
 * Int parsed from its decimal text.
 */
@file:JvmName("AlarmUpdaterXmlSettingsKt")

package ru.bravania.alarmwidget.xmlsettings

// Unsigned values are converted to Int
internal fun mapToTyped(map: Map<String, Any>) = map.toMutableMap().apply {
    map.forEach { (key, value) ->
        this[key] = when {
            value is UByte || value is UShort || value is UInt -> value.toString().toInt()
            else -> value
        }
    }
}

private const val TAG = "AlarmUpdaterXmlSettings"
