/*
 * Contract shared by both alarm contexts: report pending changes and discard them.
 */
package ru.bravania.sdk.alarmwidget.domain

interface AlarmContext {

    fun hasChanges(): Boolean

    fun dropNewValues()

}
