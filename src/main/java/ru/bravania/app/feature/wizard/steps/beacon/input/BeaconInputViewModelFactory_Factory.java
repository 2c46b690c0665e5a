/*
 * Supplies BeaconInputViewModelFactory instances to Dagger. The stored WizardInteractor and UI
 * Scheduler providers are resolved on each get() call and passed to newInstance, which invokes the
 * constructor. create() is the static way to build this provider wrapper.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconInputViewModelFactory_Factory implements Factory<BeaconInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public BeaconInputViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconInputViewModelFactory get() {
    // Nothing is cached, and every call builds a new factory. Whether the interactor instance is
    // shared depends only on its provider.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconInputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * This method is static, so callers holding both dependencies can build the factory without
   * going through providers.
   */
  public static BeaconInputViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconInputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
