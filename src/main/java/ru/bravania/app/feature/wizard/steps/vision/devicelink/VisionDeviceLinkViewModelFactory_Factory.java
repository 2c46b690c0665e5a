/*
 * Builds VisionDeviceLinkViewModelFactory objects for Dagger from a UserInteractor, a
 * WizardInteractor and a UI Scheduler. create() stores the three providers, and they are read only
 * when get() is called. Their values then go through newInstance() to the constructor. The user
 * interactor is the first argument, ahead of the wizard interactor, and every call site must keep
 * that order.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class VisionDeviceLinkViewModelFactory_Factory implements Factory<VisionDeviceLinkViewModelFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VisionDeviceLinkViewModelFactory_Factory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VisionDeviceLinkViewModelFactory get() {
    // Each call resolves the providers anew and builds a separate factory object; this class
    // caches no result.
    return newInstance(
        userInteractorProvider.get(),
        wizardInteractorProvider.get(),
        uiSchedulerProvider.get());
  }

  public static VisionDeviceLinkViewModelFactory_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VisionDeviceLinkViewModelFactory_Factory(
        userInteractorProvider, wizardInteractorProvider, uiSchedulerProvider);
  }

  public static VisionDeviceLinkViewModelFactory newInstance(
      UserInteractor userInteractor,
      WizardInteractor wizardInteractor,
      Scheduler uiScheduler) {
    return new VisionDeviceLinkViewModelFactory(userInteractor, wizardInteractor, uiScheduler);
  }
}
