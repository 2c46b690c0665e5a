/*
 * Builds the informing feature's app-scoped Dagger graph. It provides one shared InformingStorage,
 * a manager built on it with the module's IO scheduler, and separate preference stores for the
 * balance, extra-low balance and tariff offer managers. Availability managers are gathered into
 * one Set<InformingAvailabilityManager> through set multibindings. The selector provider takes
 * that set and wraps the vertical scroll and M-phone access managers in a one-time decorator
 * backed by the same InformingStorage. It then passes the result, a fixed list of types and the IO
 * scheduler to the selector implementation.
 */
package ru.bravania.app.informing

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import ru.bravania.app.AppScope
import ru.bravania.app.informing.availabilitymanager.BalanceInformingStorage
import ru.bravania.app.informing.availabilitymanager.BalanceInformingStorageImpl
import ru.bravania.app.informing.availabilitymanager.BalanceOptionExpiresInformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.ExtraLowBalanceInformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.ExtraLowBalanceInformingStorage
import ru.bravania.app.informing.availabilitymanager.ExtraLowBalanceInformingStorageImpl
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerOneTime
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelectorImpl
import ru.bravania.app.informing.availabilitymanager.MPhoneAccessInfoInformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.MPhoneAccessInformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.TariffOfferInformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.TariffOfferInformingStorage
import ru.bravania.app.informing.availabilitymanager.TariffOfferInformingStorageImpl
import ru.bravania.app.informing.availabilitymanager.VerticalScrollInformingAvailabilityManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.modules.domain.ModulesInteractor

@Module
class InformingModule(private val ioScheduler: Scheduler) {

    @Provides
    @AppScope
    fun provideInformingManager(informingStorage: InformingStorage): InformingManager =
        InformingManagerImpl(informingStorage, ioScheduler)

    @Provides
    @AppScope
    fun provideInformingStorage(application: Application): InformingStorage =
        InformingStorageImpl(application)

    @Provides
    @AppScope
    fun provideBalanceOptionExpiresInformingStorage(application: Application): BalanceInformingStorage =
        BalanceInformingStorageImpl(application)

    @Provides
    @IntoSet
    @AppScope
    fun provideBalanceOptionExpiresInformingAvailabilityManager(
        deviceInteractor: DeviceInteractor,
        timeProvider: TimeProvider,
        storage: BalanceInformingStorage
    ): InformingAvailabilityManager =
        BalanceOptionExpiresInformingAvailabilityManager(deviceInteractor, timeProvider, storage)

    @Provides
    @IntoSet
    @AppScope
    fun provideVerticalScrollInformingAvailabilityManager(
        deviceInteractor: DeviceInteractor,
        appSettingsInteractor: AppSettingsInteractor,
        modulesInteractor: ModulesInteractor
    ): InformingAvailabilityManager =
        VerticalScrollInformingAvailabilityManager(
            deviceInteractor,
            appSettingsInteractor,
            modulesInteractor
        )

    @Provides
    @ElementsIntoSet
    @AppScope
    fun provideMPhoneAccessInformingAvailabilityManager(
        deviceInteractor: DeviceInteractor
    ): Set<InformingAvailabilityManager> {
        // The info manager is built around this very instance, not a second
        // MPhoneAccessInformingAvailabilityManager, so both set elements share it.
        val inputMPhoneAccessInformingAvailabilityManager = MPhoneAccessInformingAvailabilityManager(deviceInteractor)
        return setOf(
            inputMPhoneAccessInformingAvailabilityManager,
            MPhoneAccessInfoInformingAvailabilityManager(inputMPhoneAccessInformingAvailabilityManager)
        )
    }

    @Provides
    @IntoSet
    @AppScope
    fun provideExtraLowBalanceInformingAvailabilityManager(
        deviceInteractor: DeviceInteractor,
        storage: ExtraLowBalanceInformingStorage,
        timeProvider: TimeProvider
    ): InformingAvailabilityManager =
        ExtraLowBalanceInformingAvailabilityManager(deviceInteractor, storage, timeProvider)

    @Provides
    @AppScope
    fun provideExtraLowBalanceInformingStorage(application: Application): ExtraLowBalanceInformingStorage =
        ExtraLowBalanceInformingStorageImpl(application)

    /**
     * Despite the discount name, this builds the tariff offer manager, whose constructor takes the
     * time provider before the storage, unlike the extra-low balance manager.
     */
    @Provides
    @IntoSet
    @AppScope
    fun provideTariffDiscountOfferInformingAvailabilityManager(
        deviceInteractor: DeviceInteractor,
        storage: TariffOfferInformingStorage,
        timeProvider: TimeProvider
    ): InformingAvailabilityManager =
        TariffOfferInformingAvailabilityManager(deviceInteractor, timeProvider, storage)

    @Provides
    @AppScope
    fun provideTariffDiscountOfferInformingStorage(application: Application): TariffOfferInformingStorage =
        TariffOfferInformingStorageImpl(application)

    @Provides
    @AppScope
    fun provideInformingAvailabilityManagerSelector(
        informingStorage: InformingStorage,
        managers: @JvmSuppressWildcards Set<InformingAvailabilityManager>
    ): InformingAvailabilityManagerSelector {

        // Lists five of the six InformingType values; M_PHONE_ACCESS_INFO is not among them,
        // although its manager is in the set.
        val informingTypes = setOf(
            InformingType.VERTICAL_SCROLL, InformingType.M_PHONE_ACCESS, InformingType.BALANCE_OPTION_EXPIRATION,
            InformingType.EXTRA_LOW_BALANCE, InformingType.TARIFF_OFFER
        )

        // Vertical scroll and M-phone access informings are shown only once
        val resultManagers = managers
            .map { manager ->
                when (manager.type) {
                    // Wrapping is decided by each manager's type property, so a manager whose type
                    // is anything else passes through unchanged.
                    InformingType.VERTICAL_SCROLL,
                    InformingType.M_PHONE_ACCESS -> InformingAvailabilityManagerOneTime(informingStorage, manager)
                    else -> manager
                }
            }
            .toSet()

        // toSet removes elements that are equal, so the set handed over can be smaller than the
        // mapped list.
        return InformingAvailabilityManagerSelectorImpl(
            informingTypes,
            resultManagers,
            ioScheduler
        )
    }
}
