/*
 * Contract for a context that stores alarm settings as string-keyed values.
 */
package ru.bravania.sdk.alarmwidget.domain

interface AlarmV6Context : AlarmContext {

    fun saveValues(values: Map<String, Any>)

    fun getValues(): Map<String, Any>

}
