/*
 * Builds the three widget-sync services the component exposes: the sync engine, the cache manager
 * and the storage. Interactors come from InteractorsModule, and context and scheduler come from
 * the component builder. TimeProvider is bound in neither, so it comes through SdkComponent. All
 * three providers are scoped with WidgetSyncScope, so each object is created once per component
 * and then shared.
 */
package ru.bravania.widgetsync

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.time.TimeProvider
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
import ru.bravania.widgetsync.data.VehicleManagerImpl
import ru.bravania.widgetsync.data.WidgetSyncStorage
import ru.bravania.widgetsync.data.WidgetSyncStorageImpl
import ru.bravania.widgetsync.domain.WidgetCacheManager
import ru.bravania.widgetsync.domain.WidgetCacheManagerImpl
import ru.bravania.widgetsync.domain.WidgetSyncEngine
import ru.bravania.widgetsync.domain.WidgetSyncEngineImpl

@Module
class WidgetSyncModule {

    /**
     * The engine gets its own VehicleManagerImpl, built here from the context. Because the
     * provider is scoped, only one engine and one vehicle manager exist per component.
     */
    @Provides
    @WidgetSyncScope
    @JvmName("provideWidgetSyncEngine\$android_bravania_widget_starlineGoogleRelease")
    internal fun provideWidgetSyncEngine(
        context: Context,
        deviceInteractor: DeviceInteractor,
        vehiclesInteractor: VehiclesInteractor,
        userInteractor: UserInteractor,
        cmdInteractor: CmdInteractor,
        authInteractor: AuthInteractor,
        connectionInteractor: ConnectionInteractor,
        appSettingsInteractor: AppSettingsInteractor,
        securityInteractor: SecurityInteractor,
        settingsInteractor: SettingsInteractor,
        timeProvider: TimeProvider,
        scheduler: Scheduler
    ): WidgetSyncEngine {
        // Named arguments keep the many same-shaped interactor parameters from being swapped. The
        // builder's scheduler is passed on as the engine's scheduler.
        return WidgetSyncEngineImpl(
            deviceInteractor = deviceInteractor,
            vehiclesInteractor = vehiclesInteractor,
            userInteractor = userInteractor,
            cmdInteractor = cmdInteractor,
            authInteractor = authInteractor,
            connectionInteractor = connectionInteractor,
            appSettingsInteractor = appSettingsInteractor,
            securityInteractor = securityInteractor,
            settingsInteractor = settingsInteractor,
            vehicleManager = VehicleManagerImpl(context),
            timeProvider = timeProvider,
            scheduler = scheduler
        )
    }

    /**
     * The cache manager needs none of the engine's interactors, only the widget and telemetry
     * interactors plus the time provider, passed by position in this order.
     */
    @Provides
    @WidgetSyncScope
    @JvmName("provideWidgetCacheManager\$android_bravania_widget_starlineGoogleRelease")
    internal fun provideWidgetCacheManager(
        widgetInteractor: WidgetInteractor,
        telemetryInteractor: TelemetryInteractor,
        timeProvider: TimeProvider
    ): WidgetCacheManager = WidgetCacheManagerImpl(widgetInteractor, telemetryInteractor, timeProvider)

    /**
     * Requesting widgetSyncStorage calls no interactor provider, since the storage needs only the
     * context. The single instance is shared with anything in the component that asks for
     * WidgetSyncStorage.
     */
    @Provides
    @WidgetSyncScope
    @JvmName("provideWidgetSyncStorage\$android_bravania_widget_starlineGoogleRelease")
    internal fun provideWidgetSyncStorage(context: Context): WidgetSyncStorage = WidgetSyncStorageImpl(context)
}
