/*
 * Persists whether the default alarm has already been shown.
 */
package ru.bravania.app.feature.alarmsettings

interface AlarmStorage {
    fun markDefaultAlarmShown()
    fun isDefaultAlarmShown(): Boolean
}
