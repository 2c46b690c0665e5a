/*
 * Supplies BeaconMonitoringViewModelFactory instances to Dagger. It keeps a WizardInteractor
 * provider and a UI Scheduler provider, and on each get() it resolves them in that order. It then
 * forwards them to newInstance, which calls the constructor; create() builds the wrapper from the
 * two providers.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconMonitoringViewModelFactory_Factory implements Factory<BeaconMonitoringViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public BeaconMonitoringViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconMonitoringViewModelFactory get() {
    // Each call resolves both providers again and returns a distinct factory. Any sharing of the
    // interactor or scheduler comes from the providers, not from this class.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconMonitoringViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconMonitoringViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * This method lets code construct the factory directly from already-resolved dependencies,
   * skipping the provider lookup.
   */
  public static BeaconMonitoringViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconMonitoringViewModelFactory(wizardInteractor, uiScheduler);
  }
}
