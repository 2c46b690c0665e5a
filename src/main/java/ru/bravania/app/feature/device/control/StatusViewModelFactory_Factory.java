/*
 * Creates StatusViewModelFactory objects for Dagger from four providers: the device interactor,
 * the feature configuration interactor, the device feature navigator and the UI scheduler.
 * Creating this factory only stores the providers. Each get() resolves all four and sends them
 * through newInstance to the StatusViewModelFactory constructor, in the constructor's parameter
 * order.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class StatusViewModelFactory_Factory implements Factory<StatusViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Supplies the FeatureConfigInteractor, which is the second constructor argument and the only
   * dependency here that is absent from the simpler two-provider factories in this package.
   */
  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private StatusViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Every call reads each provider once and returns a new StatusViewModelFactory. Whether those
   * dependencies are shared across calls is governed by their bindings.
   */
  @Override
  public StatusViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), featureConfigInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance. No provider is
   * resolved at this point.
   */
  public static StatusViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new StatusViewModelFactory_Factory(deviceInteractorProvider, featureConfigInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path for code that already holds the four dependencies.
   */
  public static StatusViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      FeatureConfigInteractor featureConfigInteractor, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new StatusViewModelFactory(deviceInteractor, featureConfigInteractor, navigator, uiScheduler);
  }
}
