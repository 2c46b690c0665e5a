/*
 * Adapts the module's navigator method to Dagger's Factory interface. get() reads an Application
 * from its provider and passes it, together with the module, to the static
 * provideLockSettingsFeatureNavigator. Callers that already hold an Application use that static
 * method directly, as the lock settings component's switching provider does. Nothing is cached, so
 * each get() builds a new navigator.
 */
package ru.bravania.app.feature.locksettings.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LockSettingsFeatureModule_ProvideLockSettingsFeatureNavigatorFactory implements Factory<LockSettingsFeatureNavigator> {
  private final LockSettingsFeatureModule module;

  private final Provider<Application> applicationProvider;

  private LockSettingsFeatureModule_ProvideLockSettingsFeatureNavigatorFactory(
      LockSettingsFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LockSettingsFeatureNavigator get() {
    return provideLockSettingsFeatureNavigator(module, applicationProvider.get());
  }

  public static LockSettingsFeatureModule_ProvideLockSettingsFeatureNavigatorFactory create(
      LockSettingsFeatureModule module, Provider<Application> applicationProvider) {
    return new LockSettingsFeatureModule_ProvideLockSettingsFeatureNavigatorFactory(module, applicationProvider);
  }

  public static LockSettingsFeatureNavigator provideLockSettingsFeatureNavigator(
      LockSettingsFeatureModule instance, Application application) {
    // A null return from the module method throws NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLockSettingsFeatureNavigator(application));
  }
}
