/*
 * Supplies an InformingAvailabilityManager by calling
 * InformingModule.provideBalanceOptionExpiresInformingAvailabilityManager with a DeviceInteractor,
 * a TimeProvider and a BalanceInformingStorage. The storage type is the one the balance-option
 * storage factory in this package supplies. The extra-low-balance factory returns the same
 * InformingAvailabilityManager type but takes its arguments in another order.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.BalanceInformingStorage;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class InformingModule_ProvideBalanceOptionExpiresInformingAvailabilityManagerFactory implements Factory<InformingAvailabilityManager> {
  private final InformingModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<BalanceInformingStorage> storageProvider;

  /**
   * Stores the module and the three providers without calling them. The order here is device,
   * time, storage.
   */
  private InformingModule_ProvideBalanceOptionExpiresInformingAvailabilityManagerFactory(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<BalanceInformingStorage> storageProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public InformingAvailabilityManager get() {
    // The providers are queried in that order on every call, then the module builds the manager;
    // no result is kept between calls.
    return provideBalanceOptionExpiresInformingAvailabilityManager(module, deviceInteractorProvider.get(), timeProviderProvider.get(), storageProvider.get());
  }

  public static InformingModule_ProvideBalanceOptionExpiresInformingAvailabilityManagerFactory create(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<BalanceInformingStorage> storageProvider) {
    return new InformingModule_ProvideBalanceOptionExpiresInformingAvailabilityManagerFactory(module, deviceInteractorProvider, timeProviderProvider, storageProvider);
  }

  /**
   * Static form for callers that already hold the three values. Its parameter order is device,
   * time, storage, while the extra-low-balance method takes storage before time.
   */
  public static InformingAvailabilityManager provideBalanceOptionExpiresInformingAvailabilityManager(InformingModule instance,
      DeviceInteractor deviceInteractor,
      TimeProvider timeProvider,
      BalanceInformingStorage storage) {
    // A null manager from the module throws NullPointerException instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBalanceOptionExpiresInformingAvailabilityManager(deviceInteractor, timeProvider, storage));
  }
}
