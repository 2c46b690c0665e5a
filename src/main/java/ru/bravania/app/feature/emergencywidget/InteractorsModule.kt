/*
 * Exposes four SDK interactors inside the widget scope by unwrapping kotlin Lazy holders; no
 * dagger.Lazy is imported. Each provider reads value on the first request, and the scope then
 * keeps that instance for the component's lifetime.
 */
package ru.bravania.app.feature.emergencywidget

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

@Module
class InteractorsModule {

    @EmergencyWidgetScope
    @Provides
    fun bindAuthInteractor(authInteractor: Lazy<AuthInteractor>): AuthInteractor = authInteractor.value

    @EmergencyWidgetScope
    @Provides
    fun bindDeviceInteractor(deviceInteractor: Lazy<DeviceInteractor>): DeviceInteractor = deviceInteractor.value

    @EmergencyWidgetScope
    @Provides
    fun bindCmdInteractor(cmdInteractor: Lazy<CmdInteractor>): CmdInteractor = cmdInteractor.value

    @EmergencyWidgetScope
    @Provides
    fun bindAppSettingsInteractor(appSettingsInteractor: Lazy<AppSettingsInteractor>): AppSettingsInteractor =
        appSettingsInteractor.value
}
