/*
 * Supplies BeaconM25InputViewModelFactory instances from two stored providers: create wraps them,
 * get resolves both and delegates to newInstance, which calls the constructor.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconM25InputViewModelFactory_Factory implements Factory<BeaconM25InputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconM25InputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconM25InputViewModelFactory get() {
    // Both providers are resolved on each call in constructor order, and a new factory object is
    // returned every time; nothing is cached here.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconM25InputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconM25InputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets a caller build the factory directly from already resolved values, bypassing the
   * providers.
   */
  public static BeaconM25InputViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconM25InputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
