/*
 * Chooses the alarm updater and obtainer implementations from the load method reported by the
 * alarm widget interactor. The load method is fetched once, on the first access to either updater
 * or obtainer, and is then shared by both. XML_SETTINGS wires the XML-settings classes and
 * SETTINGS wires the plain-settings ones. A null method makes whichever property is accessed throw
 * IllegalStateException.
 */
package ru.bravania.alarmwidget.common.android

import ru.bravania.alarmwidget.common.AlarmObtainer
import ru.bravania.alarmwidget.common.AlarmSyncProvider
import ru.bravania.alarmwidget.common.AlarmUpdater
import ru.bravania.alarmwidget.settings.AlarmObtainerSettings
import ru.bravania.alarmwidget.settings.AlarmUpdaterSettings
import ru.bravania.alarmwidget.xmlsettings.AlarmObtainerXmlSettings
import ru.bravania.alarmwidget.xmlsettings.AlarmUpdaterXmlSettings
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class AlarmSyncProviderImpl(
    private val deviceInteractor: DeviceInteractor,
    private val alarmWidgetInteractor: AlarmWidgetInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val xmlSettingsInteractor: XmlSettingsInteractor
) : AlarmSyncProvider {

    /**
     * The first read blocks the calling thread until the interactor's Single emits, and
     * blockingGet rethrows any error from it to that caller.
     */
    private val loadMethod: AlarmLoadMethod? by lazy {
        alarmWidgetInteractor.getAlarmLoadMethod().blockingGet()
    }

    /**
     * If this initializer throws, Kotlin's lazy stores no value and reruns it on the next access.
     */
    override val updater: AlarmUpdater by lazy {
        when (loadMethod) {
            AlarmLoadMethod.XML_SETTINGS -> {
                AlarmUpdaterXmlSettings(alarmWidgetInteractor, xmlSettingsInteractor)
            }
            AlarmLoadMethod.SETTINGS -> {
                AlarmUpdaterSettings(alarmWidgetInteractor, settingsInteractor)
            }
            else -> {
                throw IllegalStateException("AlarmLoadMethod is null")
            }
        }
    }

    /**
     * Only the XML variant takes the feature config interactor; the plain-settings variant needs
     * just the device, app settings and settings interactors.
     */
    override val obtainer: AlarmObtainer by lazy {
        when (loadMethod) {
            AlarmLoadMethod.XML_SETTINGS -> {
                AlarmObtainerXmlSettings(
                    deviceInteractor,
                    appSettingsInteractor,
                    featureConfigInteractor,
                    xmlSettingsInteractor
                )
            }
            AlarmLoadMethod.SETTINGS -> {
                AlarmObtainerSettings(deviceInteractor, appSettingsInteractor, settingsInteractor)
            }
            else -> {
                throw IllegalStateException("AlarmLoadMethod is null")
            }
        }
    }
}
