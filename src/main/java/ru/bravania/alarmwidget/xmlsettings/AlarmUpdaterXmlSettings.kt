/*
 * Writes pending alarm edits back to a device through the XML settings interactor. applyChanges
 * takes the alarm context, converts its values with mapToTyped, saves them for the given device,
 * and only then drops the context's new values. Adding or deleting single alarms is not offered by
 * this updater.
 */
package ru.bravania.alarmwidget.xmlsettings

import io.reactivex.Completable
import ru.bravania.alarmwidget.common.AlarmUpdater
import ru.bravania.alarmwidget.common.exception.UnsupportedAlarmWidgetOperationException
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class AlarmUpdaterXmlSettings(
    private val alarmWidgetInteractor: AlarmWidgetInteractor,
    private val xmlSettingsInteractor: XmlSettingsInteractor
) : AlarmUpdater {

    override fun applyChanges(deviceId: Long): Completable {
        return alarmWidgetInteractor.getAlarmV6Context()
            .flatMapCompletable { xmlSettingsContext ->
                xmlSettingsInteractor.saveVariables(deviceId, mapToTyped(xmlSettingsContext.getValues()))
                    .doOnComplete {
                        // This runs only after saveVariables completes, so a failed save does not
                        // drop the new values.
                        xmlSettingsContext.dropNewValues()
                    }
            }
            .doOnSubscribe {
                SLog.v("AlarmUpdaterXmlSettings", "[applyChanges] deviceId: %s", deviceId)
            }
            .doOnComplete {
                SLog.v("AlarmUpdaterXmlSettings", "[applyChanges] completed")
            }
            .doOnError {
                SLog.e("AlarmUpdaterXmlSettings", "[applyChanges] failed: %s", it)
            }
    }

    override fun addAlarm(deviceId: Long, hours: String, minutes: String, days: List<DayItem>): Completable {
        // Emits UnsupportedAlarmWidgetOperationException on subscribe without touching the device;
        // deleteAlarm does the same.
        return Completable.error(UnsupportedAlarmWidgetOperationException())
    }

    override fun deleteAlarm(deviceId: Long, hours: String, minutes: String): Completable {
        return Completable.error(UnsupportedAlarmWidgetOperationException())
    }
}
