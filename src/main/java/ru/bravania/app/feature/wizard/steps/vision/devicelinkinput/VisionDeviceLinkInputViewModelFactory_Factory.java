/*
 * Supplies VisionDeviceLinkInputViewModelFactory objects through Dagger's Factory interface.
 * create stores two providers, and each get call asks them for a WizardInteractor and a UI
 * Scheduler and passes both to newInstance, which runs the constructor.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelinkinput;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class VisionDeviceLinkInputViewModelFactory_Factory
    implements Factory<VisionDeviceLinkInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VisionDeviceLinkInputViewModelFactory_Factory(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Queries both providers on every call, so whether two results share dependencies depends on how
   * those providers were bound.
   */
  @Override public VisionDeviceLinkInputViewModelFactory get() {
    return newInstance(wizardInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static VisionDeviceLinkInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VisionDeviceLinkInputViewModelFactory_Factory(wizardInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Needs no provider, so it can be called with dependencies already in hand; the argument order
   * must match the constructor.
   */
  public static VisionDeviceLinkInputViewModelFactory newInstance(
      WizardInteractor wizardInteractor, Scheduler uiScheduler) {
    return new VisionDeviceLinkInputViewModelFactory(wizardInteractor, uiScheduler);
  }
}
