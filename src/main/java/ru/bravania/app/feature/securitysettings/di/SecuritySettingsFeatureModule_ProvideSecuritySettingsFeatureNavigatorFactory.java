/*
 * Gets a navigator by calling the module's provideSecuritySettingsFeatureNavigator with an
 * Application. get reads the application from its provider on each call and hands it to the static
 * method, which rejects a null result. create and the private constructor only store the module
 * and provider and resolve nothing.
 */
package ru.bravania.app.feature.securitysettings.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator;

public final class SecuritySettingsFeatureModule_ProvideSecuritySettingsFeatureNavigatorFactory implements Factory<SecuritySettingsFeatureNavigator> {
  private final SecuritySettingsFeatureModule module;

  private final Provider<Application> applicationProvider;

  private SecuritySettingsFeatureModule_ProvideSecuritySettingsFeatureNavigatorFactory(
      SecuritySettingsFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecuritySettingsFeatureNavigator get() {
    return provideSecuritySettingsFeatureNavigator(module, applicationProvider.get());
  }

  public static SecuritySettingsFeatureModule_ProvideSecuritySettingsFeatureNavigatorFactory create(
      SecuritySettingsFeatureModule module, Provider<Application> applicationProvider) {
    return new SecuritySettingsFeatureModule_ProvideSecuritySettingsFeatureNavigatorFactory(module, applicationProvider);
  }

  public static SecuritySettingsFeatureNavigator provideSecuritySettingsFeatureNavigator(
      SecuritySettingsFeatureModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of either entry point never receive a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideSecuritySettingsFeatureNavigator(application));
  }
}
