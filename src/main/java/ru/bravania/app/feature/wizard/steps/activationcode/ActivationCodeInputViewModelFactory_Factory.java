/*
 * Supplies ActivationCodeInputViewModelFactory instances through Dagger's Factory contract. create
 * wraps three providers. Each get call asks every provider for a value in the order interactor,
 * config, scheduler, then hands them to newInstance, which calls the constructor directly. The
 * factory keeps no built object, so every get returns a new ActivationCodeInputViewModelFactory.
 * Whether the dependencies inside it are shared between calls depends on what each provider
 * returns.
 */
package ru.bravania.app.feature.wizard.steps.activationcode;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class ActivationCodeInputViewModelFactory_Factory implements Factory<ActivationCodeInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so callers must go through create; the providers are only stored here and are not
   * read until get.
   */
  private ActivationCodeInputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ActivationCodeInputViewModelFactory get() {
    // Dependencies are resolved on each call rather than at construction, so an exception from any
    // provider surfaces only when get runs.
    return newInstance(wizardInteractorProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  public static ActivationCodeInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider, Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ActivationCodeInputViewModelFactory_Factory(wizardInteractorProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Static route for building the object from values already in hand, bypassing the providers
   * entirely.
   */
  public static ActivationCodeInputViewModelFactory newInstance(WizardInteractor wizardInteractor,
      AppConfig appConfig, Scheduler uiScheduler) {
    return new ActivationCodeInputViewModelFactory(wizardInteractor, appConfig, uiScheduler);
  }
}
