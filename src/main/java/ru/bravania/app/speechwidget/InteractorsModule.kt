/*
 * Dagger module that exposes four SDK interactors in SpeechWidgetScope, each taken from a
 * kotlin.Lazy wrapper.
 */
package ru.bravania.app.speechwidget

import dagger.Module
import dagger.Provides
import kotlin.Lazy
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor

@Module
class InteractorsModule {

    /**
     * Reading value creates the wrapped interactor when this binding is first needed, and the
     * scope then keeps that one instance for the component.
     */
    @SpeechWidgetScope
    @Provides
    fun bindDeviceInteractor(deviceInteractor: Lazy<DeviceInteractor>) =
        deviceInteractor.value

    @SpeechWidgetScope
    @Provides
    fun bindSecurityInteractor(securityInteractor: Lazy<SecurityInteractor>) =
        securityInteractor.value

    @SpeechWidgetScope
    @Provides
    fun bindCmdInteractor(cmdInteractor: Lazy<CmdInteractor>) =
        cmdInteractor.value

    @SpeechWidgetScope
    @Provides
    fun bindAppSettingsInteractor(appSettingsInteractor: Lazy<AppSettingsInteractor>) =
        appSettingsInteractor.value
}
