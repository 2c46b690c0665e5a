/*
 * Produces AppSupportViewModelFactory objects for Dagger from seven providers: the app config, the
 * docs, device, command and spotlight interactors, the support navigator and a UI Scheduler.
 * create captures the providers, and get resolves all of them on each call before passing the
 * values to newInstance, which forwards them by position to the constructor. No result is cached
 * here, so repeated get calls build separate factories. The same constructor is also called
 * directly by DaggerAppSupportFeatureComponent, which takes these dependencies from AppComponent
 * instead of going through this class.
 */
package ru.bravania.app.feature.appsupport;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.bravania.app.AppConfig;
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.docs.domain.DocsInteractor;

public final class AppSupportViewModelFactory_Factory implements Factory<AppSupportViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DocsInteractor> docsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  /**
   * SpotlightInteractor is imported from the ru.gardavex package, not ru.bravania like the other
   * interactors, so the import must keep that package.
   */
  private final Provider<SpotlightInteractor> spotlightInteractorProvider;

  private final Provider<AppSupportFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private; instances come from create. The providers are kept without null checks, so a null
   * provider only fails when get dereferences it.
   */
  private AppSupportViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<DocsInteractor> docsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<AppSupportFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.docsInteractorProvider = docsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.spotlightInteractorProvider = spotlightInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppSupportViewModelFactory get() {
    // Each of the seven providers is asked for a value on every call, in declaration order, and
    // the results go to newInstance in that same order.
    return newInstance(appConfigProvider.get(), docsInteractorProvider.get(), deviceInteractorProvider.get(), cmdInteractorProvider.get(), spotlightInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AppSupportViewModelFactory_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<DocsInteractor> docsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<AppSupportFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppSupportViewModelFactory_Factory(appConfigProvider, docsInteractorProvider, deviceInteractorProvider, cmdInteractorProvider, spotlightInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Usable without providers when the caller already holds the seven dependencies; the parameters
   * map one to one, in order, onto the constructor.
   */
  public static AppSupportViewModelFactory newInstance(AppConfig appConfig,
      DocsInteractor docsInteractor, DeviceInteractor deviceInteractor,
      CmdInteractor cmdInteractor, SpotlightInteractor spotlightInteractor,
      AppSupportFeatureNavigator navigator, Scheduler uiScheduler) {
    return new AppSupportViewModelFactory(appConfig, docsInteractor, deviceInteractor, cmdInteractor, spotlightInteractor, navigator, uiScheduler);
  }
}
