/*
 * Supplies an InformingAvailabilityManager by calling
 * InformingModule.provideExtraLowBalanceInformingAvailabilityManager with a DeviceInteractor, an
 * ExtraLowBalanceInformingStorage and a TimeProvider. It yields the same
 * InformingAvailabilityManager type as the balance-option factory, but with its own storage type.
 * Here the storage comes before the time source.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.ExtraLowBalanceInformingStorage;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class InformingModule_ProvideExtraLowBalanceInformingAvailabilityManagerFactory implements Factory<InformingAvailabilityManager> {
  private final InformingModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ExtraLowBalanceInformingStorage> storageProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Stores the module and the providers in the order device, storage, time, without calling any of
   * them.
   */
  private InformingModule_ProvideExtraLowBalanceInformingAvailabilityManagerFactory(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ExtraLowBalanceInformingStorage> storageProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.storageProvider = storageProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public InformingAvailabilityManager get() {
    // Calls the providers in parameter order, device then storage then time, on every get. If one
    // throws, the module is not called.
    return provideExtraLowBalanceInformingAvailabilityManager(module, deviceInteractorProvider.get(), storageProvider.get(), timeProviderProvider.get());
  }

  public static InformingModule_ProvideExtraLowBalanceInformingAvailabilityManagerFactory create(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ExtraLowBalanceInformingStorage> storageProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new InformingModule_ProvideExtraLowBalanceInformingAvailabilityManagerFactory(module, deviceInteractorProvider, storageProvider, timeProviderProvider);
  }

  /**
   * Static form of get for callers that already hold all three values. The arguments must follow
   * this order, which differs from the balance-option method's order.
   */
  public static InformingAvailabilityManager provideExtraLowBalanceInformingAvailabilityManager(InformingModule instance,
      DeviceInteractor deviceInteractor,
      ExtraLowBalanceInformingStorage storage,
      TimeProvider timeProvider) {
    // A null manager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideExtraLowBalanceInformingAvailabilityManager(deviceInteractor, storage, timeProvider));
  }
}
