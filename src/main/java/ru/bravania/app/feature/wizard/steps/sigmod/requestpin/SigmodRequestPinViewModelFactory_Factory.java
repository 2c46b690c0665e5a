/*
 * Builds SigmodRequestPinViewModelFactory objects from three providers captured by create(): a
 * WizardInteractor, a String and a UI Scheduler. Each get() reads all three in that order and
 * passes them to newInstance(), which calls the constructor. The String that reaches the factory
 * is whatever cmdProvider yields at that moment, not a value fixed at create() time.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.requestpin;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class SigmodRequestPinViewModelFactory_Factory implements Factory<SigmodRequestPinViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<String> cmdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SigmodRequestPinViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<String> cmdProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.cmdProvider = cmdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SigmodRequestPinViewModelFactory get() {
    return newInstance(
        wizardInteractorProvider.get(), cmdProvider.get(), uiSchedulerProvider.get());
  }

  public static SigmodRequestPinViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<String> cmdProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SigmodRequestPinViewModelFactory_Factory(
        wizardInteractorProvider, cmdProvider, uiSchedulerProvider);
  }

  /**
   * Lets a caller pass a fixed cmd and already resolved dependencies straight to the constructor,
   * without going through the stored providers.
   */
  public static SigmodRequestPinViewModelFactory newInstance(
      WizardInteractor wizardInteractor,
      String cmd,
      Scheduler uiScheduler) {
    return new SigmodRequestPinViewModelFactory(wizardInteractor, cmd, uiScheduler);
  }
}
