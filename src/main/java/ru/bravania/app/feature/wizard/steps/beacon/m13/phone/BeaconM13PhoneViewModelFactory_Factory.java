/*
 * Builds BeaconM13PhoneViewModelFactory objects for Dagger's Factory contract from two providers,
 * one for the wizard interactor and one for the UI scheduler. create is the only entry point. get
 * pulls one value from each provider and forwards them to newInstance, which constructs a new
 * object every time it is called.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.phone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconM13PhoneViewModelFactory_Factory implements Factory<BeaconM13PhoneViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconM13PhoneViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconM13PhoneViewModelFactory get() {
    // Both providers are queried on every call, so any caching of the interactor or scheduler is
    // decided by the providers, not here.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconM13PhoneViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconM13PhoneViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Takes resolved dependencies directly; the parameter order is interactor, then scheduler.
   */
  public static BeaconM13PhoneViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconM13PhoneViewModelFactory(wizardInteractor, uiScheduler);
  }
}
