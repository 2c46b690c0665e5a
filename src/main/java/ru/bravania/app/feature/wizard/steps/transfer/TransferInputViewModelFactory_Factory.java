/*
 * Lets Dagger create TransferInputViewModelFactory instances from a WizardInteractor provider and
 * a UI Scheduler provider. create() stores the providers and leaves them untouched until get().
 * get() pulls one value from each and constructs the factory through newInstance().
 */
package ru.bravania.app.feature.wizard.steps.transfer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class TransferInputViewModelFactory_Factory implements Factory<TransferInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TransferInputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TransferInputViewModelFactory get() {
    // The constructor stores a provider without a check, so a null provider given to create()
    // surfaces here as a NullPointerException rather than at construction.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TransferInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TransferInputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  public static TransferInputViewModelFactory newInstance(
      WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new TransferInputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
