/*
 * Supplies EmbeddedElectricStatusesViewModelFactory to Dagger from three providers: the device
 * interactor, the navigator and the UI scheduler. create wraps the providers, and get resolves
 * them and forwards the values to newInstance, which invokes the constructor.
 */
package ru.bravania.app.feature.device.embeddedelectricstatuses;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class EmbeddedElectricStatusesViewModelFactory_Factory implements Factory<EmbeddedElectricStatusesViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EmbeddedElectricStatusesViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EmbeddedElectricStatusesViewModelFactory get() {
    // Each call resolves all three providers again in parameter order, so a new factory is built
    // per call; sharing depends only on what the providers return.
    return newInstance(deviceInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static EmbeddedElectricStatusesViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EmbeddedElectricStatusesViewModelFactory_Factory(deviceInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Usable without any Provider, for example when the three dependencies are passed in by hand.
   */
  public static EmbeddedElectricStatusesViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new EmbeddedElectricStatusesViewModelFactory(deviceInteractor, navigator, uiScheduler);
  }
}
