/*
 * Produces EmbeddedSmartComfortViewModelFactory for Dagger from six providers: the device
 * interactor, the smart-comfort interactor, the icon URL provider, the demo manager, the navigator
 * and the UI scheduler. create captures the providers, get resolves them, and newInstance performs
 * the constructor call. The factory keeps no other state, so instance sharing is determined by the
 * providers it wraps.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class EmbeddedSmartComfortViewModelFactory_Factory implements Factory<EmbeddedSmartComfortViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SmartComfortInteractor> smartComfortInteractorProvider;

  /**
   * Named like the value it yields, but it is a Provider wrapping SmartComfortIconUrlProvider, so
   * get must be called on it before use.
   */
  private final Provider<SmartComfortIconUrlProvider> smartComfortIconUrlProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Stores the six providers without calling them, so no smart-comfort or demo dependency is
   * touched until get.
   */
  private EmbeddedSmartComfortViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SmartComfortInteractor> smartComfortInteractorProvider,
      Provider<SmartComfortIconUrlProvider> smartComfortIconUrlProvider,
      Provider<DemoManager> demoManagerProvider, Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.smartComfortInteractorProvider = smartComfortInteractorProvider;
    this.smartComfortIconUrlProvider = smartComfortIconUrlProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EmbeddedSmartComfortViewModelFactory get() {
    // Arguments are resolved in declaration order, deviceInteractor first and uiScheduler last.
    // Each call creates a fresh factory unless the providers hand back cached objects.
    return newInstance(deviceInteractorProvider.get(), smartComfortInteractorProvider.get(), smartComfortIconUrlProvider.get(), demoManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static EmbeddedSmartComfortViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SmartComfortInteractor> smartComfortInteractorProvider,
      Provider<SmartComfortIconUrlProvider> smartComfortIconUrlProvider,
      Provider<DemoManager> demoManagerProvider, Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EmbeddedSmartComfortViewModelFactory_Factory(deviceInteractorProvider, smartComfortInteractorProvider, smartComfortIconUrlProvider, demoManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Parameter order must match the EmbeddedSmartComfortViewModelFactory constructor, and get
   * depends on that order when it forwards the resolved values.
   */
  public static EmbeddedSmartComfortViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, SmartComfortInteractor smartComfortInteractor,
      SmartComfortIconUrlProvider smartComfortIconUrlProvider, DemoManager demoManager,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new EmbeddedSmartComfortViewModelFactory(deviceInteractor, smartComfortInteractor, smartComfortIconUrlProvider, demoManager, navigator, uiScheduler);
  }
}
