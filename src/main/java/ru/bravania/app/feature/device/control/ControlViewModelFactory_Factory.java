/*
 * Supplies ControlViewModelFactory instances to the Dagger graph. create() stores providers for
 * the device interactor, the navigator and the UI scheduler. Each get() resolves all three in that
 * order and passes them to newInstance, which builds a new factory object every time.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class ControlViewModelFactory_Factory implements Factory<ControlViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * The navigator is resolved on each get() like the other dependencies. Whether it is shared
   * between calls depends on how it is bound.
   */
  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ControlViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ControlViewModelFactory get() {
    // If any provider throws, get() fails before construction, and the remaining providers are not
    // called.
    return newInstance(deviceInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ControlViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the providers, without resolving or checking them.
    return new ControlViewModelFactory_Factory(deviceInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static ControlViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    // For callers that already hold all three values. The argument order mirrors the
    // ControlViewModelFactory constructor.
    return new ControlViewModelFactory(deviceInteractor, navigator, uiScheduler);
  }
}
