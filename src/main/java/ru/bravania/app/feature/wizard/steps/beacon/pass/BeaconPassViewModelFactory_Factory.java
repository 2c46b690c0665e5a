/*
 * Supplies BeaconPassViewModelFactory instances to Dagger. get() pulls a WizardInteractor and a UI
 * Scheduler from the stored providers and passes them to newInstance, which runs the constructor.
 * create() is the static entry point for building this wrapper from the two providers.
 */
package ru.bravania.app.feature.wizard.steps.beacon.pass;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconPassViewModelFactory_Factory implements Factory<BeaconPassViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public BeaconPassViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconPassViewModelFactory get() {
    // A fresh factory is produced per call, and the providers are consulted each time rather than
    // once at construction.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconPassViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconPassViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * This method is static, so the factory can be built directly from an interactor and scheduler
   * without any providers.
   */
  public static BeaconPassViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconPassViewModelFactory(wizardInteractor, uiScheduler);
  }
}
