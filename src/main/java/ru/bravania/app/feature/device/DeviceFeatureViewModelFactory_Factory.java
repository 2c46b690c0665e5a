/*
 * Builds DeviceFeatureViewModelFactory objects from eleven stored providers. The static create
 * method is the only way to get this factory, because the constructor is private, and it stores
 * the providers without resolving any of them. Each call to get resolves every provider at that
 * moment and hands the results to newInstance, which calls the DeviceFeatureViewModelFactory
 * constructor, so every get call yields a new object. No field changes after construction, and
 * newInstance can also be called directly with values already in hand.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector;
import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.modules.domain.ModulesInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

/**
 * Holds one provider per constructor argument of DeviceFeatureViewModelFactory; the fields are
 * final and assigned once, so a built factory never changes which providers it reads.
 */
public final class DeviceFeatureViewModelFactory_Factory implements Factory<DeviceFeatureViewModelFactory> {
  private final Provider<InformingAvailabilityManagerSelector> informingAvailabilityManagerSelectorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SmartComfortInteractor> smartComfortInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<ModulesInteractor> modulesInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  private final Provider<DemoManager> demoManagerProvider;

  /**
   * This scheduler is never used here; it is only passed through to the built object as its
   * uiScheduler argument.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so that instances come only from create; there are no null checks, so a null provider
   * is stored as given and fails with a NullPointerException only when get calls it.
   */
  private DeviceFeatureViewModelFactory_Factory(
      Provider<InformingAvailabilityManagerSelector> informingAvailabilityManagerSelectorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SmartComfortInteractor> smartComfortInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ModulesInteractor> modulesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.informingAvailabilityManagerSelectorProvider = informingAvailabilityManagerSelectorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.smartComfortInteractorProvider = smartComfortInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.modulesInteractorProvider = modulesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceFeatureViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // the selector first and the scheduler last; if one throws, the later ones are not queried and
    // no factory is returned. Nothing is cached between calls, so two get calls query all eleven
    // providers twice.
    return newInstance(informingAvailabilityManagerSelectorProvider.get(), authInteractorProvider.get(), deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), smartComfortInteractorProvider.get(), vehiclesInteractorProvider.get(), modulesInteractorProvider.get(), navigatorProvider.get(), appLaunchCounterProvider.get(), demoManagerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Wraps the given providers without calling any of them, so building this factory resolves no
   * dependencies; resolution waits until get runs.
   */
  public static DeviceFeatureViewModelFactory_Factory create(
      Provider<InformingAvailabilityManagerSelector> informingAvailabilityManagerSelectorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SmartComfortInteractor> smartComfortInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ModulesInteractor> modulesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceFeatureViewModelFactory_Factory(informingAvailabilityManagerSelectorProvider, authInteractorProvider, deviceInteractorProvider, appSettingsInteractorProvider, smartComfortInteractorProvider, vehiclesInteractorProvider, modulesInteractorProvider, navigatorProvider, appLaunchCounterProvider, demoManagerProvider, uiSchedulerProvider);
  }

  /**
   * Builds a new DeviceFeatureViewModelFactory from exactly the objects passed, with no provider
   * lookup; get produces its result this way, and callers that already hold resolved values can
   * skip the providers entirely.
   */
  public static DeviceFeatureViewModelFactory newInstance(
      InformingAvailabilityManagerSelector informingAvailabilityManagerSelector,
      AuthInteractor authInteractor, DeviceInteractor deviceInteractor,
      AppSettingsInteractor appSettingsInteractor, SmartComfortInteractor smartComfortInteractor,
      VehiclesInteractor vehiclesInteractor, ModulesInteractor modulesInteractor,
      DeviceFeatureNavigator navigator, AppLaunchCounter appLaunchCounter, DemoManager demoManager,
      Scheduler uiScheduler) {
    return new DeviceFeatureViewModelFactory(informingAvailabilityManagerSelector, authInteractor, deviceInteractor, appSettingsInteractor, smartComfortInteractor, vehiclesInteractor, modulesInteractor, navigator, appLaunchCounter, demoManager, uiScheduler);
  }
}
