/*
 * Builds BatteryChartViewModelFactory objects from five stored providers. The create method wraps
 * them without resolving anything, and each get call resolves all five and passes the results
 * through newInstance to the constructor, so every call returns a new object.
 */
package ru.bravania.app.feature.device.batterychart;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.charts.domain.ChartsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class BatteryChartViewModelFactory_Factory implements Factory<BatteryChartViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ChartsInteractor> chartsInteractorProvider;

  /**
   * Like timeProvider in the parking factory, this field holds a Provider of TimeProvider despite
   * lacking the suffix; its value is fetched only inside get.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, leaving create as the only way in; there are no null checks, so a null provider
   * surfaces as a NullPointerException only in get.
   */
  private BatteryChartViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ChartsInteractor> chartsInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.chartsInteractorProvider = chartsInteractorProvider;
    this.timeProvider = timeProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BatteryChartViewModelFactory get() {
    // Providers are resolved left to right in the constructor's parameter order, the device
    // interactor first and the scheduler last; nothing is cached, so two get calls query every
    // provider twice.
    return newInstance(deviceInteractorProvider.get(), chartsInteractorProvider.get(), timeProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static BatteryChartViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ChartsInteractor> chartsInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BatteryChartViewModelFactory_Factory(deviceInteractorProvider, chartsInteractorProvider, timeProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static BatteryChartViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      ChartsInteractor chartsInteractor, TimeProvider timeProvider,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new BatteryChartViewModelFactory(deviceInteractor, chartsInteractor, timeProvider, navigator, uiScheduler);
  }
}
