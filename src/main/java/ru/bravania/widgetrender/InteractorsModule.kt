/*
 * Dagger module that republishes eleven SDK interactors inside WidgetRenderScope, each received as
 * a Lazy and unwrapped by reading value. Dagger must find a binding for every one of these Lazy
 * types elsewhere in the graph, or it rejects the component. Because every method is scoped, each
 * interactor is read once per WidgetRenderComponent, and that same instance is then injected
 * everywhere in it. For example, the WidgetInteractor and TelemetryInteractor used by
 * provideWidgetCacheManager are these scoped instances.
 */
package ru.bravania.widgetrender

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.connection.domain.ConnectionInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor

@Module
class InteractorsModule {

    /**
     * Reading value here forces the Lazy when Dagger first asks for this type, not when the
     * component is built.
     */
    @Provides
    @WidgetRenderScope
    fun bindAuthInteractor(
        authInteractor: Lazy<AuthInteractor>
    ): AuthInteractor = authInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindUserInteractor(
        userInteractor: Lazy<UserInteractor>
    ): UserInteractor = userInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindDeviceInteractor(
        deviceInteractor: Lazy<DeviceInteractor>
    ): DeviceInteractor = deviceInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindConnectionInteractor(
        connectionInteractor: Lazy<ConnectionInteractor>
    ): ConnectionInteractor = connectionInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindSettingsInteractor(
        settingsInteractor: Lazy<SettingsInteractor>
    ): SettingsInteractor = settingsInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindVehiclesInteractor(
        vehiclesInteractor: Lazy<VehiclesInteractor>
    ): VehiclesInteractor = vehiclesInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindSecurityInteractor(
        securityInteractor: Lazy<SecurityInteractor>
    ): SecurityInteractor = securityInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindCmdInteractor(
        cmdInteractor: Lazy<CmdInteractor>
    ): CmdInteractor = cmdInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindAppSettingsInteractor(
        appSettingsInteractor: Lazy<AppSettingsInteractor>
    ): AppSettingsInteractor = appSettingsInteractor.value

    @Provides
    @WidgetRenderScope
    fun bindTelemetryInteractor(
        telemetryInteractor: Lazy<TelemetryInteractor>
    ): TelemetryInteractor = telemetryInteractor.value

    /**
     * Feeds WidgetRenderModule.provideWidgetCacheManager together with the telemetry interactor
     * above.
     */
    @Provides
    @WidgetRenderScope
    fun bindWidgetInteractor(
        widgetInteractor: Lazy<WidgetInteractor>
    ): WidgetInteractor = widgetInteractor.value
}
