/*
 * Supplies BeaconM13InputViewModelFactory objects through Dagger's Factory interface. create
 * stores an interactor provider and a scheduler provider. Each get reads both, interactor first,
 * and passes them to newInstance. newInstance invokes the constructor, so no instance is reused
 * between calls.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.input;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconM13InputViewModelFactory_Factory implements Factory<BeaconM13InputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconM13InputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconM13InputViewModelFactory get() {
    // The argument order must match newInstance's parameters; the two values differ in type, so a
    // swap would fail to compile rather than misbehave.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconM13InputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconM13InputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Usable on its own when the interactor and scheduler are already resolved, with no providers
   * involved.
   */
  public static BeaconM13InputViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconM13InputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
