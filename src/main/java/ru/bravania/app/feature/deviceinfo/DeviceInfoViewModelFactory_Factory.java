/*
 * Supplies DeviceInfoViewModelFactory instances from ten providers. create captures the providers.
 * Each get reads every provider once and passes the values, in constructor order, to newInstance.
 * The device id comes from a Provider<Long> and is unboxed into the long parameter of newInstance,
 * so that provider must not return null. Apart from the provider references the class keeps no
 * state.
 */
package ru.bravania.app.feature.deviceinfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.secrets.domain.SecretsInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.sharing.domain.SharingInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class DeviceInfoViewModelFactory_Factory implements Factory<DeviceInfoViewModelFactory> {
  /**
   * Boxed because providers hold objects; get unboxes the value when calling newInstance.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<DeviceInfoFeatureNavigator> navigatorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SecretsInteractor> secretsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private DeviceInfoViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<DeviceInfoFeatureNavigator> navigatorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<DemoManager> demoManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SecretsInteractor> secretsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.secretsInteractorProvider = secretsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceInfoViewModelFactory get() {
    // Providers are read left to right, once each. A null from deviceIdProvider throws
    // NullPointerException during unboxing, before any factory is built.
    return newInstance(deviceIdProvider.get(), sharingInteractorProvider.get(), navigatorProvider.get(), settingsInteractorProvider.get(), userInteractorProvider.get(), authInteractorProvider.get(), demoManagerProvider.get(), deviceInteractorProvider.get(), secretsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The only way to obtain this class, because its constructor is private.
   */
  public static DeviceInfoViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<DeviceInfoFeatureNavigator> navigatorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<DemoManager> demoManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SecretsInteractor> secretsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceInfoViewModelFactory_Factory(deviceIdProvider, sharingInteractorProvider, navigatorProvider, settingsInteractorProvider, userInteractorProvider, authInteractorProvider, demoManagerProvider, deviceInteractorProvider, secretsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Takes a primitive long, so callers with plain values skip the boxing that get goes through.
   */
  public static DeviceInfoViewModelFactory newInstance(long deviceId,
      SharingInteractor sharingInteractor, DeviceInfoFeatureNavigator navigator,
      SettingsInteractor settingsInteractor, UserInteractor userInteractor,
      AuthInteractor authInteractor, DemoManager demoManager, DeviceInteractor deviceInteractor,
      SecretsInteractor secretsInteractor, Scheduler uiScheduler) {
    return new DeviceInfoViewModelFactory(deviceId, sharingInteractor, navigator, settingsInteractor, userInteractor, authInteractor, demoManager, deviceInteractor, secretsInteractor, uiScheduler);
  }
}
