/*
 * Wraps the module's navigator method in a Factory, either as an instance fed by an Application
 * provider or through the static method, which the feature component calls directly with an
 * Application it already holds. Neither path caches: each get() asks the provider for the
 * Application and calls the module again, and a null result from the module throws
 * NullPointerException.
 */
package ru.bravania.app.feature.reminders.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator;

public final class RemindersFeatureModule_ProvideRemindersFeatureNavigatorFactory implements Factory<RemindersFeatureNavigator> {
  private final RemindersFeatureModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Private, so instances come only from create().
   */
  private RemindersFeatureModule_ProvideRemindersFeatureNavigatorFactory(
      RemindersFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RemindersFeatureNavigator get() {
    return provideRemindersFeatureNavigator(module, applicationProvider.get());
  }

  public static RemindersFeatureModule_ProvideRemindersFeatureNavigatorFactory create(
      RemindersFeatureModule module, Provider<Application> applicationProvider) {
    return new RemindersFeatureModule_ProvideRemindersFeatureNavigatorFactory(module, applicationProvider);
  }

  public static RemindersFeatureNavigator provideRemindersFeatureNavigator(
      RemindersFeatureModule instance, Application application) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideRemindersFeatureNavigator(application));
  }
}
