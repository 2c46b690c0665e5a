/*
 * Supplies TypeViewModelFactory objects to Dagger from three providers: wizard interactor, feature
 * config interactor and UI scheduler. The constructor is private, so create() is the sole entry
 * point, and it only stores the providers. Each get() resolves all three at call time, in that
 * order, and passes them to newInstance(). Every call therefore constructs a fresh factory, while
 * any sharing of the interactors is decided by the providers.
 */
package ru.bravania.app.feature.wizard.steps.type;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class TypeViewModelFactory_Factory implements Factory<TypeViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TypeViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TypeViewModelFactory get() {
    return newInstance(
        wizardInteractorProvider.get(),
        featureConfigInteractorProvider.get(),
        uiSchedulerProvider.get());
  }

  public static TypeViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TypeViewModelFactory_Factory(
        wizardInteractorProvider, featureConfigInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code outside Dagger can build a
   * TypeViewModelFactory without wrapping values in providers.
   */
  public static TypeViewModelFactory newInstance(
      WizardInteractor wizardInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      Scheduler uiScheduler) {
    return new TypeViewModelFactory(wizardInteractor, featureConfigInteractor, uiScheduler);
  }
}
