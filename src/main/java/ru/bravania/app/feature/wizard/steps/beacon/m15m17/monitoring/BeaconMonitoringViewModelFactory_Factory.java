/*
 * Supplies BeaconMonitoringViewModelFactory objects through Dagger's Factory interface. It holds
 * two providers, for the wizard interactor and the UI scheduler, which are reachable only through
 * create. get resolves both in that order and delegates to newInstance, which creates a new
 * instance on every call.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconMonitoringViewModelFactory_Factory implements Factory<BeaconMonitoringViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only way to obtain this factory; the constructor only stores the
   * providers.
   */
  private BeaconMonitoringViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconMonitoringViewModelFactory get() {
    // Each call asks both providers again; whether the same interactor or scheduler comes back is
    // decided by how they are bound.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconMonitoringViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconMonitoringViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, interactor first.
   */
  public static BeaconMonitoringViewModelFactory newInstance(WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new BeaconMonitoringViewModelFactory(wizardInteractor, uiScheduler);
  }
}
