/*
 * A two-value enum naming how alarms are loaded, either XML_SETTINGS or SETTINGS.
 */
package ru.bravania.sdk.alarmwidget.domain.model

enum class AlarmLoadMethod {
    XML_SETTINGS, SETTINGS
}
