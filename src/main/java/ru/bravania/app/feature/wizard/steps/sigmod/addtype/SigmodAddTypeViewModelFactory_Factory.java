/*
 * Gives Dagger a way to build SigmodAddTypeViewModelFactory from a WizardInteractor and a UI
 * Scheduler. create() keeps the two providers, and get() resolves both only at call time. get()
 * then forwards them through newInstance() to the constructor, so each call yields a new factory
 * object.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.addtype;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class SigmodAddTypeViewModelFactory_Factory implements Factory<SigmodAddTypeViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SigmodAddTypeViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SigmodAddTypeViewModelFactory get() {
    // The interactor is fetched before the scheduler, matching the parameter order that
    // newInstance() and the constructor expect.
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SigmodAddTypeViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SigmodAddTypeViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  public static SigmodAddTypeViewModelFactory newInstance(
      WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new SigmodAddTypeViewModelFactory(wizardInteractor, uiScheduler);
  }
}
