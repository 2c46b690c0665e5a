/*
 * Builds WizardFeatureViewModelFactory objects from three Dagger providers: an interactor, a
 * navigator and a UI scheduler. The create method only stores the providers. Each call to get then
 * asks every provider for a value and passes all three to newInstance, which calls the
 * constructor.
 */
package ru.bravania.app.feature.wizard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class WizardFeatureViewModelFactory_Factory implements Factory<WizardFeatureViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<WizardFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private WizardFeatureViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<WizardFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public WizardFeatureViewModelFactory get() {
    // Providers are resolved here, on each get, so every call returns a new factory instance.
    return newInstance(wizardInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Stores the providers without calling them. No dependency is resolved until get runs.
   */
  public static WizardFeatureViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<WizardFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new WizardFeatureViewModelFactory_Factory(wizardInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds a factory directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static WizardFeatureViewModelFactory newInstance(WizardInteractor wizardInteractor,
      WizardFeatureNavigator navigator, Scheduler uiScheduler) {
    return new WizardFeatureViewModelFactory(wizardInteractor, navigator, uiScheduler);
  }
}
