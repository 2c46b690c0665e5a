/*
 * Supplies VehiclesInteractor. get() pulls a kotlin.Lazy<VehiclesInteractor> from the provider
 * fixed at create time and passes it, through the static bindVehiclesInteractor, to the module
 * method of the same name. The value returned is never null, because a null result throws instead.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindVehiclesInteractorFactory implements Factory<VehiclesInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<VehiclesInteractor>> vehiclesInteractorProvider;

  private InteractorsModule_BindVehiclesInteractorFactory(InteractorsModule module,
      Provider<Lazy<VehiclesInteractor>> vehiclesInteractorProvider) {
    this.module = module;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
  }

  @Override
  public VehiclesInteractor get() {
    return bindVehiclesInteractor(module, vehiclesInteractorProvider.get());
  }

  public static InteractorsModule_BindVehiclesInteractorFactory create(InteractorsModule module,
      Provider<Lazy<VehiclesInteractor>> vehiclesInteractorProvider) {
    // This is the only entry point for building the factory, as the constructor is private.
    return new InteractorsModule_BindVehiclesInteractorFactory(module, vehiclesInteractorProvider);
  }

  public static VehiclesInteractor bindVehiclesInteractor(InteractorsModule instance,
      Lazy<VehiclesInteractor> vehiclesInteractor) {
    // The Lazy is passed on without being read here, and the null check applies to what the module
    // returns.
    return Preconditions.checkNotNullFromProvides(instance.bindVehiclesInteractor(vehiclesInteractor));
  }
}
