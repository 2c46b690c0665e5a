/*
 * Supplies a MapboxUrlsProvider that the module derives from AppConfig; get() reads the AppConfig
 * from its Provider and passes it to the static provideMapboxUrlsProvider.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.mapbox.MapboxUrlsProvider;

public final class AppModule_ProvideMapboxUrlsProviderFactory implements Factory<MapboxUrlsProvider> {
  private final AppModule module;

  /**
   * Held as a Provider, so the AppConfig is fetched on each call rather than once when the factory
   * is made.
   */
  private final Provider<AppConfig> appConfigProvider;

  private AppModule_ProvideMapboxUrlsProviderFactory(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MapboxUrlsProvider get() {
    return provideMapboxUrlsProvider(module, appConfigProvider.get());
  }

  public static AppModule_ProvideMapboxUrlsProviderFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideMapboxUrlsProviderFactory(module, appConfigProvider);
  }

  public static MapboxUrlsProvider provideMapboxUrlsProvider(AppModule instance,
      AppConfig appConfig) {
    // Null results are rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideMapboxUrlsProvider(appConfig));
  }
}
