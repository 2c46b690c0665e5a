/*
 * Supplies VisionStandaloneInputViewModelFactory objects through Dagger's Factory interface.
 * create wraps the interactor and scheduler providers, and get pulls one value from each and
 * passes both to newInstance, which runs the constructor.
 */
package ru.bravania.app.feature.wizard.steps.vision.input;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class VisionStandaloneInputViewModelFactory_Factory
    implements Factory<VisionStandaloneInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VisionStandaloneInputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call asks the providers again rather than caching a result, so repeated calls can return
   * distinct factories.
   */
  @Override public VisionStandaloneInputViewModelFactory get() {
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static VisionStandaloneInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VisionStandaloneInputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Static entry that skips the providers entirely; useful where the interactor and scheduler are
   * already resolved.
   */
  public static VisionStandaloneInputViewModelFactory newInstance(
      WizardInteractor wizardInteractor, Scheduler uiScheduler) {
    return new VisionStandaloneInputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
