/*
 * Builds BeaconPhoneViewModelFactory instances for Dagger's Factory interface from an interactor
 * provider and a UI scheduler provider captured by create. Each get resolves both and hands them
 * to newInstance. newInstance constructs a new object, so no instance is cached between calls.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconPhoneViewModelFactory_Factory implements Factory<BeaconPhoneViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconPhoneViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconPhoneViewModelFactory get() {
    // Both providers are queried anew on each call; reuse of the underlying objects depends on
    // their bindings, not on this class.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconPhoneViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconPhoneViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Static entry for constructing from resolved values; the order is interactor, then scheduler.
   */
  public static BeaconPhoneViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconPhoneViewModelFactory(wizardInteractor, uiScheduler);
  }
}
