/*
 * Supplies an AuthFeatureNavigator to Dagger by passing the Application from its provider to
 * AuthFeatureModule.provideAuthFeatureNavigator. Nothing is cached here, so each get() call asks
 * the module again.
 */
package ru.bravania.app.feature.auth;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator;

public final class AuthFeatureModule_ProvideAuthFeatureNavigatorFactory implements Factory<AuthFeatureNavigator> {
  private final AuthFeatureModule module;

  private final Provider<Application> applicationProvider;

  private AuthFeatureModule_ProvideAuthFeatureNavigatorFactory(AuthFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthFeatureNavigator get() {
    // The Application is resolved from its provider only when get() runs, not when the factory is
    // created.
    return provideAuthFeatureNavigator(module, applicationProvider.get());
  }

  public static AuthFeatureModule_ProvideAuthFeatureNavigatorFactory create(
      AuthFeatureModule module, Provider<Application> applicationProvider) {
    return new AuthFeatureModule_ProvideAuthFeatureNavigatorFactory(module, applicationProvider);
  }

  public static AuthFeatureNavigator provideAuthFeatureNavigator(AuthFeatureModule instance,
      Application application) {
    // A null returned by the module method is rejected here rather than handed on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFeatureNavigator(application));
  }
}
