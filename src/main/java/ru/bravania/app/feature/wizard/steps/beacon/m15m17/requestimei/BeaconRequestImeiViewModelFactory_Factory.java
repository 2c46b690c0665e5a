/*
 * Builds BeaconRequestImeiViewModelFactory objects from four stored providers: create wraps the
 * providers, and each get call pulls one value from every provider and passes them to newInstance,
 * which calls the constructor. No dependency is fetched until get runs, and newInstance offers the
 * same construction from values already in hand.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconRequestImeiViewModelFactory_Factory implements Factory<BeaconRequestImeiViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  /**
   * This and beaconCmdProvider both supply a String, so the compiler cannot catch the two being
   * swapped; only their matching positions in the constructor, create, get and newInstance keep
   * phone and command apart.
   */
  private final Provider<String> beaconPhoneProvider;

  private final Provider<String> beaconCmdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconRequestImeiViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<String> beaconPhoneProvider,
      Provider<String> beaconCmdProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.beaconPhoneProvider = beaconPhoneProvider;
    this.beaconCmdProvider = beaconCmdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconRequestImeiViewModelFactory get() {
    // Every call queries each provider again, left to right, and constructs a new object, so two
    // get calls return two distinct factories.
    return newInstance(wizardInteractorProvider.get(), beaconPhoneProvider.get(), beaconCmdProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconRequestImeiViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<String> beaconPhoneProvider,
      Provider<String> beaconCmdProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconRequestImeiViewModelFactory_Factory(wizardInteractorProvider, beaconPhoneProvider, beaconCmdProvider, uiSchedulerProvider);
  }

  public static BeaconRequestImeiViewModelFactory newInstance(WizardInteractor wizardInteractor,
      String beaconPhone, String beaconCmd, Scheduler uiScheduler) {
    return new BeaconRequestImeiViewModelFactory(wizardInteractor, beaconPhone, beaconCmd, uiScheduler);
  }
}
