/*
 * Adapts AppSettingsFeatureModule.provideAppSettingsFeatureNavigator to Dagger's Factory
 * interface: get takes the Application from its Provider and passes it, with the stored module, to
 * the static helper, which calls the module method and rejects a null result.
 */
package ru.bravania.app.feature.appsettings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppSettingsFeatureModule_ProvideAppSettingsFeatureNavigatorFactory implements Factory<AppSettingsFeatureNavigator> {
  private final AppSettingsFeatureModule module;

  private final Provider<Application> applicationProvider;

  private AppSettingsFeatureModule_ProvideAppSettingsFeatureNavigatorFactory(
      AppSettingsFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSettingsFeatureNavigator get() {
    return provideAppSettingsFeatureNavigator(module, applicationProvider.get());
  }

  public static AppSettingsFeatureModule_ProvideAppSettingsFeatureNavigatorFactory create(
      AppSettingsFeatureModule module, Provider<Application> applicationProvider) {
    return new AppSettingsFeatureModule_ProvideAppSettingsFeatureNavigatorFactory(module, applicationProvider);
  }

  public static AppSettingsFeatureNavigator provideAppSettingsFeatureNavigator(
      AppSettingsFeatureModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never returns a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsFeatureNavigator(application));
  }
}
