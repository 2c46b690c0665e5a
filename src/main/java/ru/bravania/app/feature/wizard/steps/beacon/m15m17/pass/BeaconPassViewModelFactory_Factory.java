/*
 * Produces BeaconPassViewModelFactory objects under Dagger's Factory contract. create stores the
 * interactor and scheduler providers. Each get reads them in that order and passes both to
 * newInstance. newInstance calls the constructor, so a new object is returned every time.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconPassViewModelFactory_Factory implements Factory<BeaconPassViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconPassViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconPassViewModelFactory get() {
    // Dependencies are fetched on each call rather than once, so an exception from either provider
    // appears here and not at create time.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconPassViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconPassViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the object from values already in hand, skipping the providers entirely.
   */
  public static BeaconPassViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconPassViewModelFactory(wizardInteractor, uiScheduler);
  }
}
