/*
 * Builds the tariff-discount-offer InformingAvailabilityManager from a DeviceInteractor, a
 * TariffOfferInformingStorage and a TimeProvider, each drawn from its own provider. get() resolves
 * them in that order and passes them to InformingModule, whose method does the actual
 * construction. The factory yields a single manager, unlike the set-typed MPhoneAccess factory in
 * this package.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.app.informing.availabilitymanager.TariffOfferInformingStorage;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class InformingModule_ProvideTariffDiscountOfferInformingAvailabilityManagerFactory implements Factory<InformingAvailabilityManager> {
  private final InformingModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<TariffOfferInformingStorage> storageProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private InformingModule_ProvideTariffDiscountOfferInformingAvailabilityManagerFactory(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TariffOfferInformingStorage> storageProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.storageProvider = storageProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public InformingAvailabilityManager get() {
    // All three providers are called on each get(), so a change in what they supply reaches the
    // next manager built.
    return provideTariffDiscountOfferInformingAvailabilityManager(module, deviceInteractorProvider.get(), storageProvider.get(), timeProviderProvider.get());
  }

  public static InformingModule_ProvideTariffDiscountOfferInformingAvailabilityManagerFactory create(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TariffOfferInformingStorage> storageProvider,
      Provider<TimeProvider> timeProviderProvider) {
    // create() only stores the providers; none of them is called until get().
    return new InformingModule_ProvideTariffDiscountOfferInformingAvailabilityManagerFactory(module, deviceInteractorProvider, storageProvider, timeProviderProvider);
  }

  public static InformingAvailabilityManager provideTariffDiscountOfferInformingAvailabilityManager(InformingModule instance,
      DeviceInteractor deviceInteractor,
      TariffOfferInformingStorage storage,
      TimeProvider timeProvider) {
    // Argument order must match the module method: device interactor, then storage, then time
    // provider. A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffDiscountOfferInformingAvailabilityManager(deviceInteractor, storage, timeProvider));
  }
}
