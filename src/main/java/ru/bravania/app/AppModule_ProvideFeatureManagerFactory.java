/*
 * Builds the FeatureManager binding, which needs the AppModule plus 28 dependencies, each held as
 * a provider. create only stores them; get() resolves all 28 in field order and passes the values
 * to the static provideFeatureManager, which calls the module's method and turns a null result
 * into a NullPointerException. The constructor, create, get and provideFeatureManager all list the
 * dependencies in one order, and that order matches the module method's parameters. The class
 * caches nothing, so each get() resolves every provider again.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider;
import ru.bravania.app.biometric.LockSettingsStorage;
import ru.bravania.app.ble.BleConnectionPreferences;
import ru.bravania.app.cmd.CmdNotificationManager;
import ru.bravania.app.cmd.EngineTimerNotificationManager;
import ru.bravania.app.cmd.WebastoTimerNotificationManager;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.FeatureManager;
import ru.bravania.app.feature.FeatureNavigator;
import ru.bravania.app.fetch.DeviceFetchManager;
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager;
import ru.bravania.app.session.ExpiredSessionManager;
import ru.bravania.app.vin.VinUpdateManager;
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;
import ru.bravania.lib.ble.common.BleDetector;
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider;
import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.pushkit.domain.storage.PushKitProviderStorage;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.news.domain.NewsInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

/**
 * Implements Factory so a component can hold it as a provider of FeatureManager and call get()
 * whenever the value is needed.
 */
public final class AppModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  /**
   * The module whose provideFeatureManager does the actual construction; passed as the receiver on
   * every call.
   */
  private final AppModule module;

  /**
   * Configuration and Application come first, in the same order as the module method's first two
   * parameters.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The seven domain interactors from AuthInteractor to NewsInteractor follow, each resolved once
   * per get().
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NewsInteractor> newsInteractorProvider;

  /**
   * ApplicationUpdateManager and AppUpdateVersionCheckManager come from different packages; the
   * names are close, so keep them in this order when editing.
   */
  private final Provider<ApplicationUpdateManager> applicationUpdateManagerProvider;

  private final Provider<AppUpdateVersionCheckManager> appUpdateVersionCheckManagerProvider;

  /**
   * CmdNotificationManager and EngineTimerNotificationManager here, and
   * BackgroundTasksManagerProvider, DeviceFetchManager and ExpiredSessionManager below, are types
   * the other AppModule factories in this package also produce.
   */
  private final Provider<CmdNotificationManager> cmdNotificationManagerProvider;

  private final Provider<EngineTimerNotificationManager> engineTimerNotificationManagerProvider;

  /**
   * WebastoTimerNotificationManager is resolved right after the engine timer manager, matching the
   * module's parameter order.
   */
  private final Provider<WebastoTimerNotificationManager> webastoTimerNotificationManagerProvider;

  /**
   * Resolving this yields the BackgroundTasksManagerProvider object itself, which is handed to the
   * module unchanged.
   */
  private final Provider<BackgroundTasksManagerProvider> backgroundTasksManagerProviderProvider;

  private final Provider<VinUpdateManager> vinUpdateManagerProvider;

  /**
   * Sits between the VIN and expired-session providers, as in the module method's parameter list.
   */
  private final Provider<DeviceFetchManager> deviceFetchManagerProvider;

  private final Provider<ExpiredSessionManager> expiredSessionManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * PushKitManager and, near the end, PushKitProviderStorage are separate providers, both resolved
   * on every get().
   */
  private final Provider<PushKitManager> pushKitManagerProvider;

  private final Provider<FeatureNavigator> featureNavigatorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  /**
   * The three BLE types from here through RecoveryManagerProvider are resolved consecutively, in
   * this order, on each call.
   */
  private final Provider<BleConnectionPreferences> bleConnectionPreferencesProvider;

  private final Provider<BleDetector> bleDetectorProvider;

  private final Provider<RecoveryManagerProvider> recoveryManagerProviderProvider;

  /**
   * LockSettingsStorage comes from the biometric package; BiometricManager, which another
   * AppModule factory builds, is not among this factory's dependencies.
   */
  private final Provider<LockSettingsStorage> lockSettingsStorageProvider;

  private final Provider<PushKitProviderStorage> pushKitProviderStorageProvider;

  /**
   * A plain Scheduler: the type can't tell a UI scheduler from any other, so the right one depends
   * on the provider passed to create.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; it stores the 29 arguments without resolving any
   * provider.
   */
  private AppModule_ProvideFeatureManagerFactory(AppModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NewsInteractor> newsInteractorProvider,
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<AppUpdateVersionCheckManager> appUpdateVersionCheckManagerProvider,
      Provider<CmdNotificationManager> cmdNotificationManagerProvider,
      Provider<EngineTimerNotificationManager> engineTimerNotificationManagerProvider,
      Provider<WebastoTimerNotificationManager> webastoTimerNotificationManagerProvider,
      Provider<BackgroundTasksManagerProvider> backgroundTasksManagerProviderProvider,
      Provider<VinUpdateManager> vinUpdateManagerProvider,
      Provider<DeviceFetchManager> deviceFetchManagerProvider,
      Provider<ExpiredSessionManager> expiredSessionManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<PushKitManager> pushKitManagerProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<BleConnectionPreferences> bleConnectionPreferencesProvider,
      Provider<BleDetector> bleDetectorProvider,
      Provider<RecoveryManagerProvider> recoveryManagerProviderProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<PushKitProviderStorage> pushKitProviderStorageProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Assignments follow parameter order; leaving one out would leave a final field unassigned,
    // which fails to compile.
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.applicationProvider = applicationProvider;
    // Interactor providers are stored unresolved; the interactors themselves are obtained only
    // inside get().
    this.authInteractorProvider = authInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.newsInteractorProvider = newsInteractorProvider;
    this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
    this.appUpdateVersionCheckManagerProvider = appUpdateVersionCheckManagerProvider;
    this.cmdNotificationManagerProvider = cmdNotificationManagerProvider;
    this.engineTimerNotificationManagerProvider = engineTimerNotificationManagerProvider;
    this.webastoTimerNotificationManagerProvider = webastoTimerNotificationManagerProvider;
    // Stores the provider of the BackgroundTasksManagerProvider, not the object, which is only
    // obtained in get().
    this.backgroundTasksManagerProviderProvider = backgroundTasksManagerProviderProvider;
    this.vinUpdateManagerProvider = vinUpdateManagerProvider;
    this.deviceFetchManagerProvider = deviceFetchManagerProvider;
    this.expiredSessionManagerProvider = expiredSessionManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.pushKitManagerProvider = pushKitManagerProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.bleConnectionPreferencesProvider = bleConnectionPreferencesProvider;
    this.bleDetectorProvider = bleDetectorProvider;
    this.recoveryManagerProviderProvider = recoveryManagerProviderProvider;
    this.lockSettingsStorageProvider = lockSettingsStorageProvider;
    this.pushKitProviderStorageProvider = pushKitProviderStorageProvider;
    // No check of the providers happens here; a null provider would only surface as a
    // NullPointerException when get() calls it.
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call yields whatever the module method returns; repeated calls re-resolve all 28
   * providers and rerun the module method.
   */
  @Override
  public FeatureManager get() {
    // Arguments are evaluated left to right, so providers are asked from appConfigProvider through
    // uiSchedulerProvider; if one throws, the later ones and the module method are never reached,
    // and no partial FeatureManager is produced.
    return provideFeatureManager(module, appConfigProvider.get(), applicationProvider.get(), authInteractorProvider.get(), securityInteractorProvider.get(), cmdInteractorProvider.get(), deviceInteractorProvider.get(), featureConfigInteractorProvider.get(), userInteractorProvider.get(), newsInteractorProvider.get(), applicationUpdateManagerProvider.get(), appUpdateVersionCheckManagerProvider.get(), cmdNotificationManagerProvider.get(), engineTimerNotificationManagerProvider.get(), webastoTimerNotificationManagerProvider.get(), backgroundTasksManagerProviderProvider.get(), vinUpdateManagerProvider.get(), deviceFetchManagerProvider.get(), expiredSessionManagerProvider.get(), localeManagerProvider.get(), pushKitManagerProvider.get(), featureNavigatorProvider.get(), demoManagerProvider.get(), bleConnectionPreferencesProvider.get(), bleDetectorProvider.get(), recoveryManagerProviderProvider.get(), lockSettingsStorageProvider.get(), pushKitProviderStorageProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Entry point for building the factory; it only forwards its 29 arguments to the private
   * constructor and resolves nothing.
   */
  public static AppModule_ProvideFeatureManagerFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NewsInteractor> newsInteractorProvider,
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<AppUpdateVersionCheckManager> appUpdateVersionCheckManagerProvider,
      Provider<CmdNotificationManager> cmdNotificationManagerProvider,
      Provider<EngineTimerNotificationManager> engineTimerNotificationManagerProvider,
      Provider<WebastoTimerNotificationManager> webastoTimerNotificationManagerProvider,
      Provider<BackgroundTasksManagerProvider> backgroundTasksManagerProviderProvider,
      Provider<VinUpdateManager> vinUpdateManagerProvider,
      Provider<DeviceFetchManager> deviceFetchManagerProvider,
      Provider<ExpiredSessionManager> expiredSessionManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<PushKitManager> pushKitManagerProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<BleConnectionPreferences> bleConnectionPreferencesProvider,
      Provider<BleDetector> bleDetectorProvider,
      Provider<RecoveryManagerProvider> recoveryManagerProviderProvider,
      Provider<LockSettingsStorage> lockSettingsStorageProvider,
      Provider<PushKitProviderStorage> pushKitProviderStorageProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Order must mirror the constructor; the compiler only catches a swap between providers whose
    // types differ.
    return new AppModule_ProvideFeatureManagerFactory(module, appConfigProvider, applicationProvider, authInteractorProvider, securityInteractorProvider, cmdInteractorProvider, deviceInteractorProvider, featureConfigInteractorProvider, userInteractorProvider, newsInteractorProvider, applicationUpdateManagerProvider, appUpdateVersionCheckManagerProvider, cmdNotificationManagerProvider, engineTimerNotificationManagerProvider, webastoTimerNotificationManagerProvider, backgroundTasksManagerProviderProvider, vinUpdateManagerProvider, deviceFetchManagerProvider, expiredSessionManagerProvider, localeManagerProvider, pushKitManagerProvider, featureNavigatorProvider, demoManagerProvider, bleConnectionPreferencesProvider, bleDetectorProvider, recoveryManagerProviderProvider, lockSettingsStorageProvider, pushKitProviderStorageProvider, uiSchedulerProvider);
  }

  /**
   * Static and usable without a factory instance: callers that already hold all 28 values can
   * build a FeatureManager through the module directly, with the same null check.
   */
  public static FeatureManager provideFeatureManager(AppModule instance,
      AppConfig appConfig,
      Application application,
      AuthInteractor authInteractor,
      SecurityInteractor securityInteractor,
      CmdInteractor cmdInteractor,
      DeviceInteractor deviceInteractor,
      FeatureConfigInteractor featureConfigInteractor,
      UserInteractor userInteractor,
      NewsInteractor newsInteractor,
      ApplicationUpdateManager applicationUpdateManager,
      AppUpdateVersionCheckManager appUpdateVersionCheckManager,
      CmdNotificationManager cmdNotificationManager,
      EngineTimerNotificationManager engineTimerNotificationManager,
      WebastoTimerNotificationManager webastoTimerNotificationManager,
      BackgroundTasksManagerProvider backgroundTasksManagerProvider,
      VinUpdateManager vinUpdateManager,
      DeviceFetchManager deviceFetchManager,
      ExpiredSessionManager expiredSessionManager,
      LocaleManager localeManager,
      PushKitManager pushKitManager,
      FeatureNavigator featureNavigator,
      DemoManager demoManager,
      BleConnectionPreferences bleConnectionPreferences,
      BleDetector bleDetector,
      RecoveryManagerProvider recoveryManagerProvider,
      LockSettingsStorage lockSettingsStorage,
      PushKitProviderStorage pushKitProviderStorage,
      Scheduler uiScheduler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method and get() never return null; any other exception from the module method passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManager(appConfig, application, authInteractor, securityInteractor, cmdInteractor, deviceInteractor, featureConfigInteractor, userInteractor, newsInteractor, applicationUpdateManager, appUpdateVersionCheckManager, cmdNotificationManager, engineTimerNotificationManager, webastoTimerNotificationManager, backgroundTasksManagerProvider, vinUpdateManager, deviceFetchManager, expiredSessionManager, localeManager, pushKitManager, featureNavigator, demoManager, bleConnectionPreferences, bleDetector, recoveryManagerProvider, lockSettingsStorage, pushKitProviderStorage, uiScheduler));
  }
}
