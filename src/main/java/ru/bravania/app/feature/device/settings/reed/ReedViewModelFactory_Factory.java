/*
 * Builds a ReedViewModelFactory from three dependencies held as providers: a DeviceInteractor, a
 * DeviceFeatureNavigator and a UI Scheduler. create stores the providers once. Each get call
 * resolves all three and hands them to newInstance, the one place the constructor is called.
 */
package ru.bravania.app.feature.device.settings.reed;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReedViewModelFactory_Factory implements Factory<ReedViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ReedViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ReedViewModelFactory get() {
    // Every call asks every provider again and builds a new ReedViewModelFactory. Nothing is
    // cached here, so whether dependencies are shared depends only on the providers given to
    // create.
    return newInstance(deviceInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ReedViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ReedViewModelFactory_Factory(deviceInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  // Static, so code that already holds the three dependencies can build the factory without any
  // providers.
  public static ReedViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ReedViewModelFactory(deviceInteractor, navigator, uiScheduler);
  }
}
