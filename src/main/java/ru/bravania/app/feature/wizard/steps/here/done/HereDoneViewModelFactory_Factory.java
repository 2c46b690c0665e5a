/*
 * Wraps a single WizardInteractor provider and turns each get call into a new
 * HereDoneViewModelFactory built around whatever that provider returns.
 */
package ru.bravania.app.feature.wizard.steps.here.done;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class HereDoneViewModelFactory_Factory implements Factory<HereDoneViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private HereDoneViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public HereDoneViewModelFactory get() {
    // The interactor is fetched at call time, not when create runs, so the provider may supply a
    // different instance on each call.
    return newInstance(wizardInteractorProvider.get());
  }

  public static HereDoneViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider) {
    return new HereDoneViewModelFactory_Factory(wizardInteractorProvider);
  }

  public static HereDoneViewModelFactory newInstance(WizardInteractor wizardInteractor) {
    return new HereDoneViewModelFactory(wizardInteractor);
  }
}
