/*
 * Supplies AccountViewModelFactory instances to Dagger from nine Providers, one for each
 * constructor dependency. create only stores the providers and does not call them. Each get call
 * asks every provider for a value and passes the values to newInstance, which calls the
 * constructor directly. Providers are queried again on every get, so whether two factories share a
 * dependency is decided by the binding behind that Provider, not by this class. Code that already
 * holds the dependencies can call newInstance and skip the providers.
 */
package ru.bravania.app.feature.profile.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

/**
 * Every field is final and assigned once in the private constructor. The object holds providers
 * only, never resolved values.
 */
public final class AccountViewModelFactory_Factory implements Factory<AccountViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The constructor is private, so create is the way to obtain an instance.
   */
  private AccountViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AccountViewModelFactory get() {
    // Providers are called left to right in constructor-parameter order. If one throws, the
    // providers after it are not called and no factory is built.
    return newInstance(appConfigProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get(), appSettingsInteractorProvider.get(), demoManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get(), appLaunchCounterProvider.get(), imageLoaderProvider.get());
  }

  /**
   * The providers are stored as given. Nothing is checked or resolved until get runs.
   */
  public static AccountViewModelFactory_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AccountViewModelFactory_Factory(appConfigProvider, authInteractorProvider, profileInteractorProvider, appSettingsInteractorProvider, demoManagerProvider, navigatorProvider, uiSchedulerProvider, appLaunchCounterProvider, imageLoaderProvider);
  }

  /**
   * Builds the factory straight from ready dependencies, with the same parameter order as the
   * constructor.
   */
  public static AccountViewModelFactory newInstance(AppConfig appConfig,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor,
      AppSettingsInteractor appSettingsInteractor, DemoManager demoManager,
      ProfileFeatureNavigator navigator, Scheduler uiScheduler, AppLaunchCounter appLaunchCounter,
      ImageLoader imageLoader) {
    return new AccountViewModelFactory(appConfig, authInteractor, profileInteractor, appSettingsInteractor, demoManager, navigator, uiScheduler, appLaunchCounter, imageLoader);
  }
}
