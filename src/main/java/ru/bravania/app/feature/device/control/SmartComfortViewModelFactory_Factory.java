/*
 * Produces SmartComfortViewModelFactory objects for Dagger from nine providers. These cover the
 * device and vehicles interactors, the smart comfort interactor from the gardavex SDK, an icon URL
 * provider, an ObdNameProvider, the demo manager, the feature navigator, the app configuration and
 * the UI scheduler. The constructor stores the providers without resolving them. Each get() call
 * resolves all nine in one fixed order and passes them through newInstance to the
 * SmartComfortViewModelFactory constructor. Adding or removing a dependency means changing the
 * field list, both constructors, create, get and newInstance together.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.bravania.app.AppConfig;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class SmartComfortViewModelFactory_Factory implements Factory<SmartComfortViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  /**
   * Unlike the other interactors here, this type is imported from the ru.gardavex SDK package
   * rather than ru.bravania.
   */
  private final Provider<SmartComfortInteractor> smartComfortInteractorProvider;

  /**
   * The field's type is a Provider of SmartComfortIconUrlProvider, so calling get() on it yields
   * the SmartComfortIconUrlProvider object passed as the fourth constructor argument.
   */
  private final Provider<SmartComfortIconUrlProvider> smartComfortIconUrlProvider;

  private final Provider<ObdNameProvider> obdNameProvider;

  /**
   * Supplies the DemoManager that is passed on unchanged as the sixth constructor argument.
   */
  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SmartComfortViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<SmartComfortInteractor> smartComfortInteractorProvider,
      Provider<SmartComfortIconUrlProvider> smartComfortIconUrlProvider,
      Provider<ObdNameProvider> obdNameProvider, Provider<DemoManager> demoManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.smartComfortInteractorProvider = smartComfortInteractorProvider;
    this.smartComfortIconUrlProvider = smartComfortIconUrlProvider;
    this.obdNameProvider = obdNameProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call asks all nine providers once, in declaration order, and returns a new
   * SmartComfortViewModelFactory. The order here must match the parameter order of newInstance.
   */
  @Override
  public SmartComfortViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), smartComfortInteractorProvider.get(), smartComfortIconUrlProvider.get(), obdNameProvider.get(), demoManagerProvider.get(), navigatorProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the only public way to build the factory. The providers
   * are kept as given, unresolved.
   */
  public static SmartComfortViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<SmartComfortInteractor> smartComfortInteractorProvider,
      Provider<SmartComfortIconUrlProvider> smartComfortIconUrlProvider,
      Provider<ObdNameProvider> obdNameProvider, Provider<DemoManager> demoManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SmartComfortViewModelFactory_Factory(
        deviceInteractorProvider, vehiclesInteractorProvider, smartComfortInteractorProvider, smartComfortIconUrlProvider, obdNameProvider, demoManagerProvider, navigatorProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Callers that already hold all nine dependencies can build the object here directly, bypassing
   * the providers.
   */
  public static SmartComfortViewModelFactory newInstance(DeviceInteractor deviceInteractor,
                                                         VehiclesInteractor vehiclesInteractor, SmartComfortInteractor smartComfortInteractor, SmartComfortIconUrlProvider smartComfortIconUrlProvider, ObdNameProvider obdNameProvider, DemoManager demoManager, DeviceFeatureNavigator navigator, AppConfig appConfig, Scheduler uiScheduler) {
    return new SmartComfortViewModelFactory(deviceInteractor, vehiclesInteractor, smartComfortInteractor, smartComfortIconUrlProvider, obdNameProvider, demoManager, navigator, appConfig, uiScheduler);
  }
}
