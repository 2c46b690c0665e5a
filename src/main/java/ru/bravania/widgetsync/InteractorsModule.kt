/*
 * Turns each lazily supplied interactor into a plain interactor binding for the widget-sync graph.
 * Each provider reads the value of its Lazy and is scoped with WidgetSyncScope. Dagger therefore
 * calls it at most once per component, and every consumer in that component shares the same
 * instance.
 */
package ru.bravania.widgetsync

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

/**
 * Lazy here is Kotlin's Lazy, not dagger.Lazy, which offers get() rather than value. The graph
 * must therefore hold a binding for Kotlin's Lazy of each interactor.
 */
@Module
class InteractorsModule {
    /**
     * Reading value initialises the Lazy, if it is not yet initialised, when this binding is first
     * requested. Every provider below follows the same pattern.
     */
    @Provides
    @WidgetSyncScope
    fun bindAuthInteractor(authInteractor: Lazy<AuthInteractor>): AuthInteractor = authInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindUserInteractor(userInteractor: Lazy<UserInteractor>): UserInteractor = userInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindDeviceInteractor(deviceInteractor: Lazy<DeviceInteractor>): DeviceInteractor = deviceInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindConnectionInteractor(connectionInteractor: Lazy<ConnectionInteractor>): ConnectionInteractor =
        connectionInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindSettingsInteractor(settingsInteractor: Lazy<SettingsInteractor>): SettingsInteractor =
        settingsInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindVehiclesInteractor(vehiclesInteractor: Lazy<VehiclesInteractor>): VehiclesInteractor =
        vehiclesInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindSecurityInteractor(securityInteractor: Lazy<SecurityInteractor>): SecurityInteractor =
        securityInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindCmdInteractor(cmdInteractor: Lazy<CmdInteractor>): CmdInteractor = cmdInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindAppSettingsInteractor(appSettingsInteractor: Lazy<AppSettingsInteractor>): AppSettingsInteractor =
        appSettingsInteractor.value

    @Provides
    @WidgetSyncScope
    fun bindTelemetryInteractor(telemetryInteractor: Lazy<TelemetryInteractor>): TelemetryInteractor =
        telemetryInteractor.value

    /**
     * WidgetInteractor is consumed by the cache manager in WidgetSyncModule, not by the sync
     * engine.
     */
    @Provides
    @WidgetSyncScope
    fun bindWidgetInteractor(widgetInteractor: Lazy<WidgetInteractor>): WidgetInteractor =
        widgetInteractor.value
}
