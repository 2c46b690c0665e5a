/*
 * Builds HereInputViewModelFactory objects from providers of the wizard, device and user
 * interactors plus the UI scheduler. create stores the four providers; get resolves them left to
 * right and passes the results to newInstance, which calls the constructor. Each get returns a
 * separate object, and no dependency is fetched until get runs.
 */
package ru.bravania.app.feature.wizard.steps.here.input;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class HereInputViewModelFactory_Factory implements Factory<HereInputViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private HereInputViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public HereInputViewModelFactory get() {
    // All four values are obtained on this call; since each provider has a different type, putting
    // them in the wrong order would fail to compile rather than misroute a value.
    return newInstance(wizardInteractorProvider.get(), deviceInteractorProvider.get(), userInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static HereInputViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new HereInputViewModelFactory_Factory(wizardInteractorProvider, deviceInteractorProvider, userInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold the resolved dependencies, skipping the
   * providers altogether.
   */
  public static HereInputViewModelFactory newInstance(WizardInteractor wizardInteractor,
      DeviceInteractor deviceInteractor, UserInteractor userInteractor, Scheduler uiScheduler) {
    return new HereInputViewModelFactory(wizardInteractor, deviceInteractor, userInteractor, uiScheduler);
  }
}
