/*
 * Builds ReedAlarmViewModelFactory objects for Dagger from three providers: the device interactor,
 * the device feature navigator and the UI scheduler. The providers are kept unresolved until get()
 * is called. Each call reads all three and passes them through newInstance to the
 * ReedAlarmViewModelFactory constructor.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class ReedAlarmViewModelFactory_Factory
    implements Factory<ReedAlarmViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Supplies the navigator handed to the view model factory, so the view model factory can reach
   * other screens of the device feature.
   */
  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ReedAlarmViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call resolves the three providers once, in constructor order, and returns a new
   * ReedAlarmViewModelFactory.
   */
  @Override
  public ReedAlarmViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to create the factory. It stores the
   * providers as passed.
   */
  public static ReedAlarmViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ReedAlarmViewModelFactory_Factory(deviceInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static ReedAlarmViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ReedAlarmViewModelFactory(deviceInteractor, navigator, uiScheduler);
  }
}
