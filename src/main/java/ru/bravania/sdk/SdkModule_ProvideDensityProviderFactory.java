/*
 * Supplies a DensityProvider that SdkModule builds from the Application, passing the result
 * through a null check.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vehicles.data.DensityProvider;

public final class SdkModule_ProvideDensityProviderFactory implements Factory<DensityProvider> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideDensityProviderFactory(SdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DensityProvider get() {
    // Nothing is cached between calls: each get() fetches the Application again and asks the
    // module for a DensityProvider anew, so any reuse depends on the module.
    return provideDensityProvider(module, applicationProvider.get());
  }

  public static SdkModule_ProvideDensityProviderFactory create(SdkModule module, Provider<Application> applicationProvider) {
    return new SdkModule_ProvideDensityProviderFactory(module, applicationProvider);
  }

  public static DensityProvider provideDensityProvider(SdkModule instance, Application application) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDensityProvider(application));
  }
}
