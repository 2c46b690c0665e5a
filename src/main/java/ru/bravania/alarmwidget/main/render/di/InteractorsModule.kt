/*
 * Turns kotlin.Lazy wrappers of SDK interactors into plain interactor bindings. Each provider
 * reads value, which starts the lazy object when the binding is first requested. The render scope
 * then caches that result, so each interactor is created at most once per component.
 */
package ru.bravania.alarmwidget.main.render.di

import dagger.Module
import dagger.Provides

import kotlin.Lazy

import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

@Module
class InteractorsModule {

    /**
     * Reading value here forces initialisation the first time AuthInteractor is requested from
     * this component.
     */
    @Provides
    @AlarmWidgetRenderScope
    fun bindAuthInteractor(authInteractor: Lazy<AuthInteractor>): AuthInteractor =
        authInteractor.value

    @Provides
    @AlarmWidgetRenderScope
    fun bindDeviceInteractor(deviceInteractor: Lazy<DeviceInteractor>): DeviceInteractor =
        deviceInteractor.value

    @Provides
    @AlarmWidgetRenderScope
    fun bindSettingsInteractor(settingsInteractor: Lazy<SettingsInteractor>): SettingsInteractor =
        settingsInteractor.value


    @Provides
    @AlarmWidgetRenderScope
    fun bindXmlSettingsInteractor(xmlSettingsInteractor: Lazy<XmlSettingsInteractor>): XmlSettingsInteractor =
        xmlSettingsInteractor.value

    @Provides
    @AlarmWidgetRenderScope
    fun bindAppSettingsInteractor(appSettingsInteractor: Lazy<AppSettingsInteractor>): AppSettingsInteractor =
        appSettingsInteractor.value

    /**
     * This binding backs the component's alarmWidgetInteractor property, so reading that property
     * is what first starts this lazy value.
     */
    @Provides
    @AlarmWidgetRenderScope
    fun bindAlarmWidgetInteractor(alarmWidgetInteractor: Lazy<AlarmWidgetInteractor>): AlarmWidgetInteractor =
        alarmWidgetInteractor.value
}
