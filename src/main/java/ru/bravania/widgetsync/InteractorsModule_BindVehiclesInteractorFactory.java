/*
 * Resolves VehiclesInteractor. get() reads a Lazy<VehiclesInteractor> from its provider, gives it
 * to InteractorsModule.bindVehiclesInteractor, and returns that result once
 * checkNotNullFromProvides confirms it is not null. Repeated get() calls go through the module
 * again each time, since nothing is stored after the first call.
 */
package ru.bravania.widgetsync;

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

  // Supplies the deferred interactor, and the Lazy is fetched on each get() call, not at
  // construction.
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
    return new InteractorsModule_BindVehiclesInteractorFactory(module, vehiclesInteractorProvider);
  }

  public static VehiclesInteractor bindVehiclesInteractor(InteractorsModule instance,
      Lazy<VehiclesInteractor> vehiclesInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindVehiclesInteractor(vehiclesInteractor));
  }
}
