/*
 * Rx Completable write operations on a device's alarms: delete or add one by hour and minute
 * strings, then apply changes.
 */
package ru.bravania.alarmwidget.common

import io.reactivex.Completable
import ru.bravania.sdk.alarmwidget.domain.model.DayItem

interface AlarmUpdater {

    fun deleteAlarm(deviceId: Long, hours: String, minutes: String): Completable

    fun addAlarm(
        deviceId: Long,
        hours: String,
        minutes: String,
        days: List<DayItem>
    ): Completable

    fun applyChanges(deviceId: Long): Completable

}
