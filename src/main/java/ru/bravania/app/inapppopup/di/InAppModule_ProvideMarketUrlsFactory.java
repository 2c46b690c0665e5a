/*
 * Supplies MarketUrls built by InAppModule.provideMarketUrls from an AppConfig. get fetches the
 * config from its provider on each call and passes it to the static provideMarketUrls.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppConfig;
import ru.bravania.rateapp.model.MarketUrls;

public final class InAppModule_ProvideMarketUrlsFactory implements Factory<MarketUrls> {
  private final InAppModule module;

  private final Provider<AppConfig> appConfigProvider;

  private InAppModule_ProvideMarketUrlsFactory(InAppModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MarketUrls get() {
    // The AppConfig is read when get runs, not in create. A factory can therefore be built before
    // its config provider can supply a value.
    return provideMarketUrls(module, appConfigProvider.get());
  }

  public static InAppModule_ProvideMarketUrlsFactory create(InAppModule module,
      Provider<AppConfig> appConfigProvider) {
    return new InAppModule_ProvideMarketUrlsFactory(module, appConfigProvider);
  }

  public static MarketUrls provideMarketUrls(InAppModule instance,
      AppConfig appConfig) {
    // Fails with NullPointerException when the module returns null MarketUrls.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketUrls(appConfig));
  }
}
