/*
 * Declares the Dagger bindings of the device feature. Every provider carries DeviceFeatureScope,
 * so within one component instance each binding resolves to a single shared object. Most helpers
 * are built straight from the Application. Banner availability managers are collected into one
 * multibound Set<BannerAvailabilityManager>: three enter through @IntoSet and two more through a
 * single @ElementsIntoSet provider. One EmergencyCodeTransmitter instance backs both the
 * EmergencyCodePublisher and EmergencyCodeProvider bindings.
 */
package ru.bravania.app.feature.device

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.device.ObdNameProviderImpl
import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager
import ru.bravania.app.feature.device.banner.availabilitymanager.GpsRestoredBannerAvailabilityManager
import ru.bravania.app.feature.device.banner.availabilitymanager.LBSBannerAvailabilityManager
import ru.bravania.app.feature.device.banner.availabilitymanager.OfflineBannerAvailabilityManager
import ru.bravania.app.feature.device.banner.availabilitymanager.ParkingPayBannerAvailabilityManager
import ru.bravania.app.feature.device.banner.availabilitymanager.ParkingPayLayerAwareBannerAvailabilityManager
import ru.bravania.app.feature.device.commands.EmergencyCodeProvider
import ru.bravania.app.feature.device.commands.EmergencyCodePublisher
import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter
import ru.bravania.app.feature.device.control.VehicleStorageHelper
import ru.bravania.app.feature.device.control.VehicleStorageHelperImpl
import ru.bravania.app.feature.device.map.DayNameProvider
import ru.bravania.app.feature.device.map.DayNameProviderImpl
import ru.bravania.app.feature.device.map.settings.MapSettingsPermissionManager
import ru.bravania.app.feature.device.map.settings.MapSettingsPermissionManagerImpl
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigatorImpl
import ru.bravania.app.feature.device.state.UiStateManager
import ru.bravania.app.feature.device.state.UiStateManagerImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

/**
 * Модуль для основных зависимостей фичи
 */
@Module
class DeviceFeatureModule {

    @Provides
    @DeviceFeatureScope
    fun provideMapSettingsPermissionManager(
        application: Application
    ): MapSettingsPermissionManager {
        return MapSettingsPermissionManagerImpl(application)
    }

    @Provides
    @DeviceFeatureScope
    fun provideDeviceFeatureNavigator(application: Application): DeviceFeatureNavigator {
        return DeviceFeatureNavigatorImpl(application)
    }

    @Provides
    @DeviceFeatureScope
    fun provideObdNameProvider(
        application: Application
    ): ObdNameProvider {
        return ObdNameProviderImpl(application)
    }

    @Provides
    @DeviceFeatureScope
    fun provideVehiclesStorageHelper(
        application: Application
    ): VehicleStorageHelper {
        return VehicleStorageHelperImpl(application)
    }

    /**
     * Adds one element to the Set<BannerAvailabilityManager> multibinding rather than binding the
     * interface type alone. The same applies to the GPS and offline providers below.
     */
    @Provides
    @IntoSet
    @DeviceFeatureScope
    fun provideLBSBannerAvailabilityManager(
        deviceInteractor: DeviceInteractor
    ): BannerAvailabilityManager {
        return LBSBannerAvailabilityManager(deviceInteractor)
    }

    @Provides
    @IntoSet
    @DeviceFeatureScope
    fun provideGPSRestoredBannerAvailabilityManager(
        deviceInteractor: DeviceInteractor
    ): BannerAvailabilityManager {
        return GpsRestoredBannerAvailabilityManager(deviceInteractor)
    }

    @Provides
    @ElementsIntoSet
    @DeviceFeatureScope
    fun provideParkingPayBannerAvailabilityManager(
        deviceInteractor: DeviceInteractor,
        parkingPayInteractor: ParkingPayInteractor,
        appSettingsInteractor: AppSettingsInteractor
    ): Set<BannerAvailabilityManager> {
        val baseManager = ParkingPayBannerAvailabilityManager(
            deviceInteractor,
            parkingPayInteractor
        )
        // The layer-aware manager wraps the very baseManager instance created above, together with
        // the app settings interactor.
        val layerAwareManager = ParkingPayLayerAwareBannerAvailabilityManager(
            baseManager,
            appSettingsInteractor
        )
        // Both the wrapped base manager and its wrapper end up side by side in the multibound set.
        return setOf(baseManager, layerAwareManager)
    }

    @Provides
    @IntoSet
    @DeviceFeatureScope
    fun provideOfflineBannerAvailabilityManager(
        deviceInteractor: DeviceInteractor
    ): BannerAvailabilityManager {
        return OfflineBannerAvailabilityManager(deviceInteractor)
    }

    @Provides
    @DeviceFeatureScope
    fun provideDayNameProvider(
        application: Application
    ): DayNameProvider {
        return DayNameProviderImpl(application)
    }

    /**
     * Scoped so that the publisher and provider bindings below share one instance. Without the
     * scope, each of them would get its own transmitter.
     */
    @Provides
    @DeviceFeatureScope
    fun provideEmergencyCodeTransmitter(): EmergencyCodeTransmitter = EmergencyCodeTransmitter()

    /**
     * Rebinds the scoped transmitter under its publisher interface. EmergencyCodeTransmitter has
     * to implement EmergencyCodePublisher for this to compile.
     */
    @Provides
    @DeviceFeatureScope
    fun provideEmergencyCodePublisher(
        transmitter: EmergencyCodeTransmitter
    ): EmergencyCodePublisher = transmitter

    /**
     * Same instance as the publisher binding above, exposed under the provider interface.
     */
    @Provides
    @DeviceFeatureScope
    fun provideEmergencyCodeProvider(
        transmitter: EmergencyCodeTransmitter
    ): EmergencyCodeProvider = transmitter

    @Provides
    @DeviceFeatureScope
    fun provideGooglePlayServiceManager(
        application: Application
    ): GooglePlayServiceManager {
        return GooglePlayServiceManagerImpl(application)
    }

    /**
     * UiStateManagerImpl takes no dependencies, and the scope keeps one instance per component.
     */
    @Provides
    @DeviceFeatureScope
    fun provideUiStateManager(): UiStateManager = UiStateManagerImpl()

}
