/*
 * A Dagger-injected ViewModelProvider.Factory that builds AlarmWidgetFeatureViewModel. It passes
 * in the device, alarm widget and XML settings interactors, the alarm sync provider, the
 * navigator, the UI scheduler, and the widget's device id and name bound in the feature component.
 */
package ru.bravania.alarmwidget.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.alarmwidget.common.AlarmSyncProvider
import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class AlarmWidgetFeatureViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val alarmWidgetInteractor: AlarmWidgetInteractor,
    private val xmlSettingsInteractor: XmlSettingsInteractor,
    private val alarmSyncProvider: AlarmSyncProvider,
    private val widgetDeviceId: Long,
    private val widgetDeviceName: String,
    private val navigator: AlarmWidgetFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom accepts AlarmWidgetFeatureViewModel itself or any of its supertypes, such
     * as ViewModel. For those requests the created instance matches T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AlarmWidgetFeatureViewModel::class.java)) {
            AlarmWidgetFeatureViewModel(
                deviceInteractor =  deviceInteractor,
                alarmWidgetInteractor = alarmWidgetInteractor,
                xmlSettingsInteractor = xmlSettingsInteractor,
                alarmSyncProvider = alarmSyncProvider,
                widgetDeviceId = widgetDeviceId,
                widgetDeviceName = widgetDeviceName,
                navigator = navigator,
                uiScheduler = uiScheduler
            ) as T
        } else {
            // Any other class, for example an unrelated view model, fails at once, with the class
            // named in the message.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

}
