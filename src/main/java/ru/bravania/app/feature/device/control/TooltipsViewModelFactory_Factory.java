/*
 * Supplies TooltipsViewModelFactory instances to Dagger's dependency graph by implementing its
 * Factory interface. The graph obtains this factory through create, passing one Provider per
 * dependency. Each later get() asks every Provider for a value and hands all seven values to
 * newInstance, which calls the TooltipsViewModelFactory constructor. No state is held beyond the
 * seven Provider references, which are set once and never reassigned.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class TooltipsViewModelFactory_Factory implements Factory<TooltipsViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only way to build this factory; the Providers are stored exactly as
   * given, with no null checks.
   */
  private TooltipsViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<ObdNameProvider> obdNameProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.obdNameProvider = obdNameProvider;
    this.navigatorProvider = navigatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TooltipsViewModelFactory get() {
    // Each call resolves all seven Providers again, in parameter order, and builds a new
    // TooltipsViewModelFactory. Whether the dependencies themselves are shared between calls
    // depends only on what each Provider returns.
    return newInstance(deviceInteractorProvider.get(), featureConfigInteractorProvider.get(), cmdInteractorProvider.get(), obdNameProvider.get(), navigatorProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  public static TooltipsViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<ObdNameProvider> obdNameProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new TooltipsViewModelFactory_Factory(deviceInteractorProvider, featureConfigInteractorProvider, cmdInteractorProvider, obdNameProvider, navigatorProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Static so a caller that already holds the seven concrete values can build the object without
   * Providers. The argument order mirrors the TooltipsViewModelFactory constructor, and get()
   * relies on the same order.
   */
  public static TooltipsViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      FeatureConfigInteractor featureConfigInteractor, CmdInteractor cmdInteractor,
      ObdNameProvider obdNameProvider, DeviceFeatureNavigator navigator, AppConfig appConfig,
      Scheduler uiScheduler) {
    return new TooltipsViewModelFactory(deviceInteractor, featureConfigInteractor, cmdInteractor, obdNameProvider, navigator, appConfig, uiScheduler);
  }
}
