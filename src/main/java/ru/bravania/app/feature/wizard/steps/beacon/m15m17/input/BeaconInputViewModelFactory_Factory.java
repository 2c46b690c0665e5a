/*
 * Produces BeaconInputViewModelFactory instances for Dagger's Factory contract. create captures an
 * interactor provider and a scheduler provider. On each get both are read, and the values go to
 * newInstance, which calls the constructor. Every call therefore yields a distinct
 * BeaconInputViewModelFactory.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.input;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconInputViewModelFactory_Factory implements Factory<BeaconInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconInputViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconInputViewModelFactory get() {
    // Values are taken from the providers at call time, never at construction, so each call may
    // see different objects if the bindings are unscoped.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconInputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets the object be built from plain values, for example in tests, with no providers involved.
   */
  public static BeaconInputViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconInputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
