/*
 * Builds a BeaconRequestImeiViewModelFactory for Dagger injection from four providers: the wizard
 * interactor, two strings passed as beaconPhone and beaconCmd, and the UI scheduler. get() takes
 * one value from each provider and hands them to newInstance, which is the only place the
 * constructor is called. create() only wraps the providers.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconRequestImeiViewModelFactory_Factory implements Factory<BeaconRequestImeiViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  /**
   * Both string providers have the type Provider<String>, so only their position in the
   * constructor and in create() tells phone from command. Swapping the arguments would still
   * compile and would swap the values.
   */
  private final Provider<String> beaconPhoneProvider;

  private final Provider<String> beaconCmdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public BeaconRequestImeiViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<String> beaconPhoneProvider, Provider<String> beaconCmdProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.beaconPhoneProvider = beaconPhoneProvider;
    this.beaconCmdProvider = beaconCmdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconRequestImeiViewModelFactory get() {
    // Each call asks all four providers again, so whether two results share instances depends on
    // how those providers are bound.
    return newInstance(wizardInteractorProvider.get(), beaconPhoneProvider.get(), beaconCmdProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconRequestImeiViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<String> beaconPhoneProvider, Provider<String> beaconCmdProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconRequestImeiViewModelFactory_Factory(wizardInteractorProvider, beaconPhoneProvider, beaconCmdProvider, uiSchedulerProvider);
  }

  public static BeaconRequestImeiViewModelFactory newInstance(WizardInteractor wizardInteractor,
      String beaconPhone, String beaconCmd, Scheduler uiScheduler) {
    return new BeaconRequestImeiViewModelFactory(wizardInteractor, beaconPhone, beaconCmd, uiScheduler);
  }
}
