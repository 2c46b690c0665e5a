/*
 * Supplies a SessionListener by handing a Lazy<VehiclesInteractor> to
 * SdkListenersModule.provideVehiclesInteractorAsSessionListener. create stores the module and
 * provider. get reads the provider and delegates to the static method, which can also be called
 * directly with a module and a Lazy.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class SdkListenersModule_ProvideVehiclesInteractorAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<VehiclesInteractor>> vehiclesInteractorProvider;

  private SdkListenersModule_ProvideVehiclesInteractorAsSessionListenerFactory(SdkListenersModule module, Provider<Lazy<VehiclesInteractor>> vehiclesInteractorProvider) {
    this.module = module;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
  }

  @Override
  public SessionListener get() {
    // Each call repeats the provider read and the module call; no listener is kept here, and the
    // Lazy's value is left unread.
    return provideVehiclesInteractorAsSessionListener(module, vehiclesInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideVehiclesInteractorAsSessionListenerFactory create(SdkListenersModule module, Provider<Lazy<VehiclesInteractor>> vehiclesInteractorProvider) {
    return new SdkListenersModule_ProvideVehiclesInteractorAsSessionListenerFactory(module, vehiclesInteractorProvider);
  }

  public static SessionListener provideVehiclesInteractorAsSessionListener(SdkListenersModule instance, Lazy<VehiclesInteractor> vehiclesInteractor) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehiclesInteractorAsSessionListener(vehiclesInteractor));
  }
}
