/*
 * Builds AppSettingsViewModelFactory instances for dependency injection. create stores ten
 * providers. Each get call reads every provider once and hands the results to newInstance, which
 * passes them to the constructor in the same positional order. No other state is kept, so each get
 * yields a new AppSettingsViewModelFactory; whether the dependencies inside it are shared depends
 * on what the providers return. newInstance can also be called directly with ready objects,
 * skipping the providers.
 */
package ru.bravania.app.feature.appsettings.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlin.Lazy;

import ru.bravania.app.AppConfig;
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;

/**
 * Implements Dagger's Factory contract, so the injection graph can ask it for the view model
 * factory on demand.
 */
public final class AppSettingsViewModelFactory_Factory implements Factory<AppSettingsViewModelFactory> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<BackgroundTasksManagerProvider> backgroundTasksManagerProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<OverlayPermissionManager> overlayPermissionManagerProvider;

  /**
   * Provides a kotlin.Lazy wrapper rather than the interactor itself; get passes the wrapper on
   * without reading its value, leaving any resolution of the interactor to the code that later
   * reads it.
   */
  private final Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<AppSettingsFeatureNavigator> navigatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<HuaweiHealthApp> huaweiHealthAppProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private: instances come only from create, which takes the providers in this same order.
   */
  private AppSettingsViewModelFactory_Factory(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<BackgroundTasksManagerProvider> backgroundTasksManagerProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<OverlayPermissionManager> overlayPermissionManagerProvider,
      Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<HuaweiHealthApp> huaweiHealthAppProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.backgroundTasksManagerProvider = backgroundTasksManagerProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.overlayPermissionManagerProvider = overlayPermissionManagerProvider;
    this.wearEngineInteractorProvider = wearEngineInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.huaweiHealthAppProvider = huaweiHealthAppProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppSettingsViewModelFactory get() {
    // Each provider is queried on every call, in field order; an exception from any provider
    // propagates out of get and no view model factory is built.
    return newInstance(appSettingsInteractorProvider.get(), backgroundTasksManagerProvider.get(), demoManagerProvider.get(), overlayPermissionManagerProvider.get(), wearEngineInteractorProvider.get(), featureConfigInteractorProvider.get(), navigatorProvider.get(), appConfigProvider.get(), huaweiHealthAppProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so no dependency is created until get is
   * invoked.
   */
  public static AppSettingsViewModelFactory_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<BackgroundTasksManagerProvider> backgroundTasksManagerProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<OverlayPermissionManager> overlayPermissionManagerProvider,
      Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<HuaweiHealthApp> huaweiHealthAppProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppSettingsViewModelFactory_Factory(appSettingsInteractorProvider, backgroundTasksManagerProvider, demoManagerProvider, overlayPermissionManagerProvider, wearEngineInteractorProvider, featureConfigInteractorProvider, navigatorProvider, appConfigProvider, huaweiHealthAppProvider, uiSchedulerProvider);
  }

  /**
   * Passes its arguments straight to the constructor; the parameter named
   * backgroundTasksManagerProvider is a BackgroundTasksManagerProvider object, not a Dagger
   * provider, and is handed over as is.
   */
  public static AppSettingsViewModelFactory newInstance(
      AppSettingsInteractor appSettingsInteractor,
      BackgroundTasksManagerProvider backgroundTasksManagerProvider,
      DemoManager demoManager, OverlayPermissionManager overlayPermissionManager,
      Lazy<WearEngineInteractor> wearEngineInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      AppSettingsFeatureNavigator navigator, AppConfig appConfig, HuaweiHealthApp huaweiHealthApp,
      Scheduler uiScheduler) {
    // A new view model factory is built on every call; no instance is cached here.
    return new AppSettingsViewModelFactory(appSettingsInteractor, backgroundTasksManagerProvider, demoManager, overlayPermissionManager, wearEngineInteractor, featureConfigInteractor, navigator, appConfig, huaweiHealthApp, uiScheduler);
  }
}
