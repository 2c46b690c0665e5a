/*
 * Supplies a kotlin.Lazy wrapping an AppSettingsInteractor, which SdkModule builds from the
 * Application, a CacheStorageFactory, a Lazy FeatureConfigInteractor and an SdkContext. Each get()
 * pulls the four dependencies from their providers in that order. It hands them to the static
 * provideAppSettingsInteractor, which calls the module and checks that the result is not null. The
 * class keeps only final references set in its private constructor, so create() is the way to
 * build it.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class SdkModule_ProvideAppSettingsInteractorFactory implements Factory<Lazy<AppSettingsInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * This is a provider of the Lazy wrapper rather than of the interactor, so calling get() on it
   * yields the wrapper without reading its value.
   */
  private final Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAppSettingsInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<AppSettingsInteractor> get() {
    return provideAppSettingsInteractor(module, applicationProvider.get(), cacheStorageFactoryProvider.get(), featureConfigInteractorProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAppSettingsInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAppSettingsInteractorFactory(module, applicationProvider, cacheStorageFactoryProvider, featureConfigInteractorProvider, sdkContextProvider);
  }

  /**
   * Static, so a caller already holding all four dependencies can get the interactor without a
   * factory instance.
   */
  public static Lazy<AppSettingsInteractor> provideAppSettingsInteractor(SdkModule instance, Application application, CacheStorageFactory cacheStorageFactory, Lazy<FeatureConfigInteractor> featureConfigInteractor, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsInteractor(application, cacheStorageFactory, featureConfigInteractor, sdkContext));
  }
}
