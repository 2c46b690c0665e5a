/*
 * Supplies a RateAppStorage from RateAppModule.provideRateAppStorage, given the Application. get
 * fetches the Application at call time and passes it through the static provideRateAppStorage.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.rate.RateAppStorage;

public final class RateAppModule_ProvideRateAppStorageFactory implements Factory<RateAppStorage> {
  private final RateAppModule module;

  private final Provider<Application> applicationProvider;

  private RateAppModule_ProvideRateAppStorageFactory(RateAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RateAppStorage get() {
    // Each call asks the provider for the Application and calls the module again; no storage
    // instance is kept here.
    return provideRateAppStorage(module, applicationProvider.get());
  }

  public static RateAppModule_ProvideRateAppStorageFactory create(RateAppModule module,
      Provider<Application> applicationProvider) {
    return new RateAppModule_ProvideRateAppStorageFactory(module, applicationProvider);
  }

  public static RateAppStorage provideRateAppStorage(RateAppModule instance,
      Application application) {
    // A null storage from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRateAppStorage(application));
  }
}
