/*
 * Supplies BeaconM13RequestImeiViewModelFactory objects under Dagger's Factory interface from four
 * providers: an interactor, two strings named for the beacon phone and command, and a UI
 * scheduler. get resolves all four in that order and passes them to newInstance. newInstance
 * builds a fresh object on each call.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconM13RequestImeiViewModelFactory_Factory implements Factory<BeaconM13RequestImeiViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  /**
   * This provider has the same type as beaconCmdProvider, so only parameter position keeps the two
   * strings apart.
   */
  private final Provider<String> beaconPhoneProvider;

  private final Provider<String> beaconCmdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconM13RequestImeiViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<String> beaconPhoneProvider,
      Provider<String> beaconCmdProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.beaconPhoneProvider = beaconPhoneProvider;
    this.beaconCmdProvider = beaconCmdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconM13RequestImeiViewModelFactory get() {
    // beaconPhone must come before beaconCmd here; both are String, so swapping them would still
    // compile and would silently exchange the two values.
    return newInstance(wizardInteractorProvider.get(), beaconPhoneProvider.get(), beaconCmdProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconM13RequestImeiViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<String> beaconPhoneProvider,
      Provider<String> beaconCmdProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconM13RequestImeiViewModelFactory_Factory(wizardInteractorProvider, beaconPhoneProvider, beaconCmdProvider, uiSchedulerProvider);
  }

  /**
   * Parameters follow the same order as create, with the phone string before the command string.
   */
  public static BeaconM13RequestImeiViewModelFactory newInstance(WizardInteractor wizardInteractor,
      String beaconPhone, String beaconCmd, Scheduler uiScheduler) {
    return new BeaconM13RequestImeiViewModelFactory(wizardInteractor, beaconPhone, beaconCmd, uiScheduler);
  }
}
