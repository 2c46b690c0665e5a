/*
 * Supplies IntroViewModelFactory objects to Dagger. create() captures three providers, and every
 * get() call asks each one for a value and hands the three results to newInstance(), which calls
 * the constructor. Nothing is cached here, so whether repeated get() calls share an interactor or
 * scheduler depends on the providers passed to create().
 */
package ru.bravania.app.feature.wizard.steps.intro;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class IntroViewModelFactory_Factory implements Factory<IntroViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private IntroViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IntroViewModelFactory get() {
    // Providers are read in constructor order: wizard, feature config, then scheduler. The
    // constructor stores a provider without checking it, so a null provider passed to create() is
    // only noticed here, as a NullPointerException.
    return newInstance(
        wizardInteractorProvider.get(),
        featureConfigInteractorProvider.get(),
        uiSchedulerProvider.get());
  }

  public static IntroViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new IntroViewModelFactory_Factory(
        wizardInteractorProvider, featureConfigInteractorProvider, uiSchedulerProvider);
  }

  public static IntroViewModelFactory newInstance(
      WizardInteractor wizardInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      Scheduler uiScheduler) {
    return new IntroViewModelFactory(wizardInteractor, featureConfigInteractor, uiScheduler);
  }
}
