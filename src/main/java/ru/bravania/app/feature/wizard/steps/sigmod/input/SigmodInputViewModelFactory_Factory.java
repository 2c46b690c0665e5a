/*
 * Produces SigmodInputViewModelFactory instances on demand: the two providers stored by create()
 * are queried on every get(), and their values go through newInstance() to the constructor. The
 * constructor is private, so create() is the only way to obtain this class. newInstance() serves
 * callers that hold the dependencies directly.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class SigmodInputViewModelFactory_Factory implements Factory<SigmodInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SigmodInputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SigmodInputViewModelFactory get() {
    // No value is cached between calls, so two get() calls return two distinct factory objects.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SigmodInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SigmodInputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  public static SigmodInputViewModelFactory newInstance(
      WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new SigmodInputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
