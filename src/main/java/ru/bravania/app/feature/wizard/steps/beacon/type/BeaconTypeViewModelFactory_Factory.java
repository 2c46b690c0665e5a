/*
 * Creates BeaconTypeViewModelFactory instances: create stores the interactor and UI scheduler
 * providers, and each get resolves both and constructs a new factory through newInstance.
 */
package ru.bravania.app.feature.wizard.steps.beacon.type;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconTypeViewModelFactory_Factory implements Factory<BeaconTypeViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only way to obtain this provider-backed factory.
   */
  private BeaconTypeViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconTypeViewModelFactory get() {
    // Nothing is cached, so each call receives whatever the two providers return at that moment,
    // wrapped in a new object.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconTypeViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconTypeViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  public static BeaconTypeViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconTypeViewModelFactory(wizardInteractor, uiScheduler);
  }
}
