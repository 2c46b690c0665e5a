/*
 * Supplies a RateAppManager from InAppModule.provideRateAppManager, given the Application and
 * MarketUrls. MarketUrls arrives through its own provider, the same type the market-URL factory
 * above produces, so the URLs are fetched again on every get.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.rateapp.RateAppManager;
import ru.bravania.rateapp.model.MarketUrls;

public final class InAppModule_ProvideRateAppManagerFactory implements Factory<RateAppManager> {
  private final InAppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MarketUrls> marketUrlsProvider;

  private InAppModule_ProvideRateAppManagerFactory(InAppModule module,
      Provider<Application> applicationProvider,
      Provider<MarketUrls> marketUrlsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.marketUrlsProvider = marketUrlsProvider;
  }

  @Override
  public RateAppManager get() {
    // Java evaluates arguments left to right, so the Application is obtained before the
    // MarketUrls.
    return provideRateAppManager(module, applicationProvider.get(), marketUrlsProvider.get());
  }

  public static InAppModule_ProvideRateAppManagerFactory create(InAppModule module,
      Provider<Application> applicationProvider,
      Provider<MarketUrls> marketUrlsProvider) {
    return new InAppModule_ProvideRateAppManagerFactory(module, applicationProvider, marketUrlsProvider);
  }

  public static RateAppManager provideRateAppManager(InAppModule instance,
      Application application,
      MarketUrls marketUrls) {
    // A null RateAppManager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRateAppManager(application, marketUrls));
  }
}
