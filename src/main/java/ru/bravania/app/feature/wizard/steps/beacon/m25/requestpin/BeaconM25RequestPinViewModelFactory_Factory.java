/*
 * Produces BeaconM25RequestPinViewModelFactory objects from four providers held since create was
 * called. Each get draws one value from every provider and passes them by position to newInstance,
 * which invokes the constructor, so every get call yields a new object.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BeaconM25RequestPinViewModelFactory_Factory implements Factory<BeaconM25RequestPinViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  /**
   * phoneProvider and cmdProvider share the String type, so only their position in the
   * constructor, create and newInstance tells them apart; reordering one parameter list without
   * the others would still compile and silently swap the two values.
   */
  private final Provider<String> phoneProvider;

  private final Provider<String> cmdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BeaconM25RequestPinViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<String> phoneProvider,
      Provider<String> cmdProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.phoneProvider = phoneProvider;
    this.cmdProvider = cmdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BeaconM25RequestPinViewModelFactory get() {
    // Argument order here must match newInstance: interactor, phone, command, scheduler.
    return newInstance(wizardInteractorProvider.get(), phoneProvider.get(), cmdProvider.get(), uiSchedulerProvider.get());
  }

  public static BeaconM25RequestPinViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<String> phoneProvider,
      Provider<String> cmdProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new BeaconM25RequestPinViewModelFactory_Factory(wizardInteractorProvider, phoneProvider, cmdProvider, uiSchedulerProvider);
  }

  public static BeaconM25RequestPinViewModelFactory newInstance(WizardInteractor wizardInteractor,
      String phone, String cmd, Scheduler uiScheduler) {
    return new BeaconM25RequestPinViewModelFactory(wizardInteractor, phone, cmd, uiScheduler);
  }
}
