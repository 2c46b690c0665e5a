/*
 * Supplies SettingsViewModelFactory objects by implementing Dagger's Factory. create wraps a
 * provider of AppSettingsFeatureNavigator, and each get call asks that provider for a navigator
 * and passes it to newInstance, which builds a new factory. newInstance can also be called
 * directly with a navigator already in hand.
 */
package ru.bravania.app.feature.appsettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
  private final Provider<AppSettingsFeatureNavigator> navigatorProvider;

  private SettingsViewModelFactory_Factory(Provider<AppSettingsFeatureNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    return newInstance(navigatorProvider.get());
  }

  public static SettingsViewModelFactory_Factory create(
      Provider<AppSettingsFeatureNavigator> navigatorProvider) {
    return new SettingsViewModelFactory_Factory(navigatorProvider);
  }

  public static SettingsViewModelFactory newInstance(AppSettingsFeatureNavigator navigator) {
    return new SettingsViewModelFactory(navigator);
  }
}
