/*
 * Turns Lazy-wrapped interactors into plain bindings, so other providers in this graph can depend
 * on the interactor types directly. Each provider reads value, which creates the wrapped instance
 * when the binding is first requested. The scope then keeps that instance for the rest of the
 * component's life.
 */
package ru.bravania.alarmwidget.main.sync.di

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

@Module
class InteractorsModule {

    /**
     * Lazy here is kotlin.Lazy, since no dagger.Lazy is imported, so the graph must hold a binding
     * for Lazy<DeviceInteractor> itself; the same holds for each provider below.
     */
    @AlarmWidgetSyncScope
    @Provides
    fun bindDeviceInteractor(deviceInteractor: Lazy<DeviceInteractor>): DeviceInteractor {
        return deviceInteractor.value
    }

    @AlarmWidgetSyncScope
    @Provides
    fun bindSettingsInteractor(settingsInteractor: Lazy<SettingsInteractor>): SettingsInteractor {
        return settingsInteractor.value
    }

    @AlarmWidgetSyncScope
    @Provides
    fun bindXmlSettingsInteractor(xmlSettingsInteractor: Lazy<XmlSettingsInteractor>): XmlSettingsInteractor {
        return xmlSettingsInteractor.value
    }

    @AlarmWidgetSyncScope
    @Provides
    fun bindAppSettingsInteractor(appSettingsInteractor: Lazy<AppSettingsInteractor>): AppSettingsInteractor {
        return appSettingsInteractor.value
    }

    @AlarmWidgetSyncScope
    @Provides
    fun bindAlarmWidgetInteractor(alarmWidgetInteractor: Lazy<AlarmWidgetInteractor>): AlarmWidgetInteractor {
        return alarmWidgetInteractor.value
    }

    @AlarmWidgetSyncScope
    @Provides
    fun bindFeatureConfigInteractor(featureConfigInteractor: Lazy<FeatureConfigInteractor>): FeatureConfigInteractor {
        return featureConfigInteractor.value
    }

}
