/*
 * Builds a HereTermsViewModelFactory for Dagger by pulling a WizardInteractor from the stored
 * provider each time get() runs and passing it to the factory's constructor. The constructor is
 * private, so instances of this class come only through create(). newInstance() does the same
 * construction for callers that already hold an interactor.
 */
package ru.bravania.app.feature.wizard.steps.here.terms;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class HereTermsViewModelFactory_Factory implements Factory<HereTermsViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private HereTermsViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public HereTermsViewModelFactory get() {
    return newInstance(wizardInteractorProvider.get());
  }

  public static HereTermsViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider) {
    return new HereTermsViewModelFactory_Factory(wizardInteractorProvider);
  }

  public static HereTermsViewModelFactory newInstance(WizardInteractor wizardInteractor) {
    return new HereTermsViewModelFactory(wizardInteractor);
  }
}
