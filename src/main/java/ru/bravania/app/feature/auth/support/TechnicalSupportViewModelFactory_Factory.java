/*
 * Creates a TechnicalSupportViewModelFactory from a single AppConfig provider: create stores the
 * provider, and each get resolves it and passes the config to newInstance, which calls the
 * constructor.
 */
package ru.bravania.app.feature.auth.support;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.app.AppConfig;

public final class TechnicalSupportViewModelFactory_Factory implements Factory<TechnicalSupportViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private TechnicalSupportViewModelFactory_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TechnicalSupportViewModelFactory get() {
    // The config is read on each call, not when create runs, so every factory gets whatever the
    // provider returns at that moment.
    return newInstance(appConfigProvider.get());
  }

  public static TechnicalSupportViewModelFactory_Factory create(
      Provider<AppConfig> appConfigProvider) {
    return new TechnicalSupportViewModelFactory_Factory(appConfigProvider);
  }

  public static TechnicalSupportViewModelFactory newInstance(AppConfig appConfig) {
    return new TechnicalSupportViewModelFactory(appConfig);
  }
}
