/*
 * Builds a SecuritySettingsFeatureViewModelFactory from six providers kept in fields. create
 * stores them, and each get call asks every provider for a value and passes the six values, in
 * constructor order, to newInstance, which calls the constructor directly. Because the providers
 * themselves are kept rather than their values, get uses whatever each provider returns at the
 * moment it is called.
 */
package ru.bravania.app.feature.securitysettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.access.BiometricManager;
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SecuritySettingsFeatureViewModelFactory_Factory implements Factory<SecuritySettingsFeatureViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<SecuritySettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create. It stores the providers without calling any of
   * them, so no dependency is resolved before the first get.
   */
  private SecuritySettingsFeatureViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<SecuritySettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SecuritySettingsFeatureViewModelFactory get() {
    // Each call fetches values from all six providers and builds a new factory object. Whether two
    // calls share a dependency instance is up to each provider, not this class.
    return newInstance(appConfigProvider.get(), securityInteractorProvider.get(), appSettingsInteractorProvider.get(), biometricManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static SecuritySettingsFeatureViewModelFactory_Factory create(
      Provider<AppConfig> appConfigProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<SecuritySettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SecuritySettingsFeatureViewModelFactory_Factory(appConfigProvider, securityInteractorProvider, appSettingsInteractorProvider, biometricManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the factory without any providers.
   * The parameter order matches the constructor's, and get goes through here too.
   */
  public static SecuritySettingsFeatureViewModelFactory newInstance(AppConfig appConfig,
      SecurityInteractor securityInteractor, AppSettingsInteractor appSettingsInteractor,
      BiometricManager biometricManager, SecuritySettingsFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new SecuritySettingsFeatureViewModelFactory(appConfig, securityInteractor, appSettingsInteractor, biometricManager, navigator, uiScheduler);
  }
}
