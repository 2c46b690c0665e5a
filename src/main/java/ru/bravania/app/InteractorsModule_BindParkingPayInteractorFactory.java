/*
 * Yields a ParkingPayInteractor on request by handing the module's bindParkingPayInteractor a
 * kotlin Lazy taken from the stored provider. get collects that Lazy and defers to the static
 * helper, where both the module call and the null check take place.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindParkingPayInteractorFactory implements Factory<ParkingPayInteractor> {
  private final InteractorsModule module;

  // Delivers a Lazy wrapper each time, which becomes the module method's only argument besides the
  // module itself.
  private final Provider<Lazy<ParkingPayInteractor>> parkingPayInteractorProvider;

  private InteractorsModule_BindParkingPayInteractorFactory(InteractorsModule module,
      Provider<Lazy<ParkingPayInteractor>> parkingPayInteractorProvider) {
    this.module = module;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
  }

  @Override
  public ParkingPayInteractor get() {
    // Each call runs the provider and the module method again; nothing is cached.
    return bindParkingPayInteractor(module, parkingPayInteractorProvider.get());
  }

  public static InteractorsModule_BindParkingPayInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ParkingPayInteractor>> parkingPayInteractorProvider) {
    return new InteractorsModule_BindParkingPayInteractorFactory(module, parkingPayInteractorProvider);
  }

  public static ParkingPayInteractor bindParkingPayInteractor(InteractorsModule instance,
      Lazy<ParkingPayInteractor> parkingPayInteractor) {
    // Preconditions throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindParkingPayInteractor(parkingPayInteractor));
  }
}
