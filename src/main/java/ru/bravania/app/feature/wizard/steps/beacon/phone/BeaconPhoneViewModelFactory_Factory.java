/*
 * Supplies BeaconPhoneViewModelFactory instances to Dagger. Two providers are stored at
 * construction. On each get() they are resolved, interactor first, and passed to newInstance,
 * which calls the constructor; create() builds this wrapper statically from the same two
 * providers.
 */
package ru.bravania.app.feature.wizard.steps.beacon.phone;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconPhoneViewModelFactory_Factory implements Factory<BeaconPhoneViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public BeaconPhoneViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconPhoneViewModelFactory get() {
    // Every call yields a new factory built from the current provider results, and no instance is
    // kept between calls.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconPhoneViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconPhoneViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * This method builds the factory straight from resolved dependencies, bypassing the providers
   * entirely.
   */
  public static BeaconPhoneViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconPhoneViewModelFactory(wizardInteractor, uiScheduler);
  }
}
