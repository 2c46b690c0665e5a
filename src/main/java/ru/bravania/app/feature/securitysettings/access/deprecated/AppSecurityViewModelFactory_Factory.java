/*
 * Supplies AppSecurityViewModelFactory instances to Dagger. create() or the constructor keeps a
 * navigator provider and a UI Scheduler provider. get() resolves both and hands them, navigator
 * first, to newInstance, which calls the constructor directly.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator;

public final class AppSecurityViewModelFactory_Factory implements Factory<AppSecurityViewModelFactory> {
  private final Provider<SecuritySettingsFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AppSecurityViewModelFactory_Factory(
      Provider<SecuritySettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppSecurityViewModelFactory get() {
    // The argument order here must match newInstance and the target constructor. Each call
    // resolves both providers anew and returns a fresh factory.
    return newInstance(navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AppSecurityViewModelFactory_Factory create(
      Provider<SecuritySettingsFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppSecurityViewModelFactory_Factory(navigatorProvider, uiSchedulerProvider);
  }

  /**
   * This method is static, so code that already holds a navigator and a scheduler can build the
   * factory without any providers.
   */
  public static AppSecurityViewModelFactory newInstance(SecuritySettingsFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new AppSecurityViewModelFactory(navigator, uiScheduler);
  }
}
