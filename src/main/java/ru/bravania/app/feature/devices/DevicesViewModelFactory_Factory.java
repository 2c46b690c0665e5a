/*
 * Builds DevicesViewModelFactory objects from seven injected providers. create only stores the
 * providers and does not call them. Each get pulls one value from every provider and passes them
 * to the constructor through newInstance. Nothing is resolved until get runs, so the providers
 * decide whether a dependency is shared or rebuilt; this class keeps no other state.
 */
package ru.bravania.app.feature.devices;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator;
import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class DevicesViewModelFactory_Factory implements Factory<DevicesViewModelFactory> {
  /**
   * The providers are held in the same order that the DevicesViewModelFactory constructor takes
   * its arguments, and get relies on that order.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DevicesFeatureNavigator> navigatorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create.
   */
  private DevicesViewModelFactory_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<DevicesFeatureNavigator> navigatorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DevicesViewModelFactory get() {
    // Calls every provider on each invocation, so two get calls yield two distinct
    // DevicesViewModelFactory objects, though they may share a dependency if a provider returns a
    // cached value.
    return newInstance(userInteractorProvider.get(), navigatorProvider.get(), demoManagerProvider.get(), appLaunchCounterProvider.get(), featureConfigInteractorProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  public static DevicesViewModelFactory_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<DevicesFeatureNavigator> navigatorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new DevicesViewModelFactory_Factory(userInteractorProvider, navigatorProvider, demoManagerProvider, appLaunchCounterProvider, featureConfigInteractorProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * This is the direct construction path used by get, and it can also be called without providers.
   * Arguments are passed through unchanged in constructor order, and nothing here checks them for
   * null.
   */
  public static DevicesViewModelFactory newInstance(UserInteractor userInteractor,
      DevicesFeatureNavigator navigator, DemoManager demoManager,
      AppLaunchCounter appLaunchCounter, FeatureConfigInteractor featureConfigInteractor,
      AppConfig appConfig, Scheduler uiScheduler) {
    return new DevicesViewModelFactory(userInteractor, navigator, demoManager, appLaunchCounter, featureConfigInteractor, appConfig, uiScheduler);
  }
}
