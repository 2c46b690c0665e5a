/*
 * Supplies an InAppPopup by passing a SpotlightAvailabilityManager to
 * SpotlightModule.provideSpotlightPopup. Like the rate-app popup factory, it exposes the result
 * only as InAppPopup, the element type of the Set given to the popup-manager factory.
 */
package ru.bravania.app.inapppopup.spotlight.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.InAppPopup;
import ru.bravania.app.inapppopup.spotlight.SpotlightAvailabilityManager;

public final class SpotlightModule_ProvideSpotlightPopupFactory implements Factory<InAppPopup> {
  private final SpotlightModule module;

  private final Provider<SpotlightAvailabilityManager> availabilityManagerProvider;

  private SpotlightModule_ProvideSpotlightPopupFactory(SpotlightModule module,
      Provider<SpotlightAvailabilityManager> availabilityManagerProvider) {
    this.module = module;
    this.availabilityManagerProvider = availabilityManagerProvider;
  }

  @Override
  public InAppPopup get() {
    // Each get requests the availability manager from its provider and calls the module again; the
    // popup is not cached here.
    return provideSpotlightPopup(module, availabilityManagerProvider.get());
  }

  public static SpotlightModule_ProvideSpotlightPopupFactory create(SpotlightModule module,
      Provider<SpotlightAvailabilityManager> availabilityManagerProvider) {
    return new SpotlightModule_ProvideSpotlightPopupFactory(module, availabilityManagerProvider);
  }

  public static InAppPopup provideSpotlightPopup(SpotlightModule instance,
      SpotlightAvailabilityManager availabilityManager) {
    // A null popup from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightPopup(availabilityManager));
  }
}
