/*
 * Supplies an InAppPopup by passing a RateAppAvailabilityManager to
 * RateAppModule.provideRateAppPopup. The result is typed only as InAppPopup, the same element type
 * as the Set taken by the popup-manager factory. The manager comes from a provider, typically the
 * availability-manager factory above.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.InAppPopup;
import ru.bravania.app.inapppopup.rate.RateAppAvailabilityManager;

public final class RateAppModule_ProvideRateAppPopupFactory implements Factory<InAppPopup> {
  private final RateAppModule module;

  private final Provider<RateAppAvailabilityManager> availabilityManagerProvider;

  private RateAppModule_ProvideRateAppPopupFactory(RateAppModule module,
      Provider<RateAppAvailabilityManager> availabilityManagerProvider) {
    this.module = module;
    this.availabilityManagerProvider = availabilityManagerProvider;
  }

  @Override
  public InAppPopup get() {
    // A RateAppAvailabilityManager is requested from its provider on each get. Whether it is a
    // shared instance depends on that provider.
    return provideRateAppPopup(module, availabilityManagerProvider.get());
  }

  public static RateAppModule_ProvideRateAppPopupFactory create(RateAppModule module,
      Provider<RateAppAvailabilityManager> availabilityManagerProvider) {
    return new RateAppModule_ProvideRateAppPopupFactory(module, availabilityManagerProvider);
  }

  public static InAppPopup provideRateAppPopup(RateAppModule instance,
      RateAppAvailabilityManager availabilityManager) {
    // A null popup from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRateAppPopup(availabilityManager));
  }
}
