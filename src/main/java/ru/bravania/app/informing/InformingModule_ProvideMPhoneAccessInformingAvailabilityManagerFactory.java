/*
 * Contributes a whole Set of InformingAvailabilityManager, not a single manager, built by
 * InformingModule from a DeviceInteractor. That set type matches the
 * Set<InformingAvailabilityManager> that the selector factory takes through its provider. get()
 * resolves the DeviceInteractor first and then calls the module; nothing is cached here.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformingModule_ProvideMPhoneAccessInformingAvailabilityManagerFactory implements Factory<Set<InformingAvailabilityManager>> {
  private final InformingModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private InformingModule_ProvideMPhoneAccessInformingAvailabilityManagerFactory(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public Set<InformingAvailabilityManager> get() {
    return provideMPhoneAccessInformingAvailabilityManager(module, deviceInteractorProvider.get());
  }

  public static InformingModule_ProvideMPhoneAccessInformingAvailabilityManagerFactory create(InformingModule module,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    return new InformingModule_ProvideMPhoneAccessInformingAvailabilityManagerFactory(module, deviceInteractorProvider);
  }

  public static Set<InformingAvailabilityManager> provideMPhoneAccessInformingAvailabilityManager(InformingModule instance,
      DeviceInteractor deviceInteractor) {
    // An empty set passes this check; only a null set is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideMPhoneAccessInformingAvailabilityManager(deviceInteractor));
  }
}
