/*
 * Enum of the two alarm load methods: XML_SETTINGS and SETTINGS.
 */
package ru.bravania.alarmwidget.common

enum class AlarmLoadMethod {
    XML_SETTINGS,
    SETTINGS
}
