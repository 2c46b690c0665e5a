/*
 * Builds WidgetSettingsViewModelFactory objects for Dagger from six providers: the app settings,
 * security and user interactors, a DemoManager, the feature navigator and a UI Scheduler. create
 * stores the providers. get resolves each one and passes the values to newInstance, which calls
 * the constructor with them in the same order. Nothing is cached, so each get yields a new factory
 * built from whatever the providers return at that moment.
 */
package ru.bravania.app.feature.appsettings.widget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class WidgetSettingsViewModelFactory_Factory implements Factory<WidgetSettingsViewModelFactory> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<AppSettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so that instances come only through create; the providers are stored as given, with no
   * null checks.
   */
  private WidgetSettingsViewModelFactory_Factory(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<DemoManager> demoManagerProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public WidgetSettingsViewModelFactory get() {
    // Providers are queried left to right in parameter order on every call, so each provider is
    // asked for a value once per get.
    return newInstance(appSettingsInteractorProvider.get(), securityInteractorProvider.get(), userInteractorProvider.get(), demoManagerProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static WidgetSettingsViewModelFactory_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<DemoManager> demoManagerProvider,
      Provider<AppSettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new WidgetSettingsViewModelFactory_Factory(appSettingsInteractorProvider, securityInteractorProvider, userInteractorProvider, demoManagerProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Static entry point that builds the factory from already-resolved values, with no providers
   * involved; the argument order must match the WidgetSettingsViewModelFactory constructor.
   */
  public static WidgetSettingsViewModelFactory newInstance(
      AppSettingsInteractor appSettingsInteractor, SecurityInteractor securityInteractor,
      UserInteractor userInteractor, DemoManager demoManager, AppSettingsFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new WidgetSettingsViewModelFactory(appSettingsInteractor, securityInteractor, userInteractor, demoManager, navigator, uiScheduler);
  }
}
