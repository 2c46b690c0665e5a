/*
 * Fetches a device's alarm list asynchronously as a single-emission Rx Single.
 */
package ru.bravania.alarmwidget.common

import io.reactivex.Single
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList

interface AlarmObtainer {

    fun getAlarms(deviceId: Long): Single<AlarmList>

}
