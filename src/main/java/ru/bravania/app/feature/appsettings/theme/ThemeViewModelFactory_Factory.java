/*
 * Supplies ThemeViewModelFactory instances to Dagger: create wraps an AppConfig provider, and each
 * get call pulls an AppConfig from it and hands it to newInstance, which calls the constructor
 * directly. Nothing is cached here, so every get builds a new factory.
 */
package ru.bravania.app.feature.appsettings.theme;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.app.AppConfig;

public final class ThemeViewModelFactory_Factory implements Factory<ThemeViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private ThemeViewModelFactory_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ThemeViewModelFactory get() {
    return newInstance(appConfigProvider.get());
  }

  public static ThemeViewModelFactory_Factory create(Provider<AppConfig> appConfigProvider) {
    return new ThemeViewModelFactory_Factory(appConfigProvider);
  }

  public static ThemeViewModelFactory newInstance(AppConfig appConfig) {
    return new ThemeViewModelFactory(appConfig);
  }
}
