/*
 * Reads up to three alarms out of an XmlSettingsContext and packages them for the widget.
 * createAlarmsData walks slot numbers 0 to 2. For each slot it reads the enabled flag, hour,
 * minute and weekdays through the CommonKt getters and builds one AlarmItem.
 * mapAlarmsFromXmlSettings then wraps that list with the device's id, name and connection state.
 * getAllAlarmFields gathers the raw fields behind the same twelve keys.
 */
@file:JvmName("AlarmObtainerXmlSettingsKt")

package ru.bravania.alarmwidget.xmlsettings

import io.reactivex.Observable
import io.reactivex.Single
import ru.bravania.sdk.alarmwidget.domain.model.AlarmItem
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field

private const val TAG = "AlarmObtainerXmlSettings"
private const val DEVICE_CONNECT_TIMEOUT_MS = 5000L
private const val MAX_ALARM_COUNT = 3
private const val FIRST_ALARM = 0
private const val SECOND_ALARM = 1
private const val THIRD_ALARM = 2

/**
 * Slots are read in the order 0, 1, 2. If a getter throws for a missing field, the returned Single
 * fails with that error rather than giving a shorter list.
 */
internal fun XmlSettingsContext.createAlarmsData(): Single<List<AlarmItem>> =
    Observable.range(0, MAX_ALARM_COUNT)
        .map { createAlarmData(it) }
        .toList()
        .map {
            it.filterNotNull()
        }

private fun XmlSettingsContext.createAlarmData(alarmNumber: Int): AlarmItem {
    val isEnabled = getEnabled(alarmNumber)
    val hour = getHours(alarmNumber)
    val minute = getMinutes(alarmNumber)
    val weekday = getWeekdays(alarmNumber)

    return AlarmItem(
        hour,
        minute,
        weekday,
        isEnabled
    )
}

/**
 * online is true only for StatusOnline, and bleOnline only for StatusOffline with an
 * established BLE link, so the two are never both true.
 */
internal fun mapAlarmsFromXmlSettings(
    device: Device,
    alarms: List<AlarmItem>,
    alpha: Float
) = AlarmListImpl(
    deviceId = device.id,
    deviceName = device.name,
    list = alarms,
    alpha = alpha,
    online = device.status is StatusOnline,
    bleOnline = (device.status as? StatusOffline)?.bleConnection is BleConnectionEstablished
)

/**
 * Fields are grouped by kind, then by slot. listOfNotNull drops any key the context lacks, so the
 * list can hold fewer than twelve entries, and a position does not map to a fixed key.
 */
internal fun XmlSettingsContext.getAllAlarmFields(): List<Field> = listOfNotNull(
    getField(keyAlarmEnabled(FIRST_ALARM)),
    getField(keyAlarmEnabled(SECOND_ALARM)),
    getField(keyAlarmEnabled(THIRD_ALARM)),
    getField(keyAlarmHour(FIRST_ALARM)),
    getField(keyAlarmHour(SECOND_ALARM)),
    getField(keyAlarmHour(THIRD_ALARM)),
    getField(keyAlarmMinute(FIRST_ALARM)),
    getField(keyAlarmMinute(SECOND_ALARM)),
    getField(keyAlarmMinute(THIRD_ALARM)),
    getField(keyAlarmWeekday(FIRST_ALARM)),
    getField(keyAlarmWeekday(SECOND_ALARM)),
    getField(keyAlarmWeekday(THIRD_ALARM))
)
