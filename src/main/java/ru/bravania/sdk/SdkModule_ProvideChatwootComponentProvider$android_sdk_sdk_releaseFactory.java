/*
 * Assembles a ChatwootComponentProvider from two Lazy interactors, a CacheStorageFactory, an
 * OkHttpClient and an SdkContext. Construction is delegated to the module method whose name
 * carries the same suffix as this class. The constructor stores the five providers, get resolves
 * them in parameter order, and the results go with the module to a static helper that refuses a
 * null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.chatwoot.domain.ChatwootComponentProvider;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class SdkModule_ProvideChatwootComponentProvider$android_sdk_sdk_releaseFactory implements Factory<ChatwootComponentProvider> {
  private final SdkModule module;

  /**
   * Yields a Lazy handle rather than the interactor itself; this code never reads the wrapped
   * value.
   */
  private final Provider<Lazy<AppPropertiesInteractor>> appPropertiesInteractorProvider;

  private final Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * The OkHttpClient this yields is handed to the module unchanged as the transport argument.
   */
  private final Provider<OkHttpClient> transportProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideChatwootComponentProvider$android_sdk_sdk_releaseFactory(
      SdkModule module, Provider<Lazy<AppPropertiesInteractor>> appPropertiesInteractorProvider,
      Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<OkHttpClient> transportProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.appPropertiesInteractorProvider = appPropertiesInteractorProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.transportProvider = transportProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public ChatwootComponentProvider get() {
    // Resolution order is app properties, feature config, cache storage, transport, then context.
    // If any provider throws, the later ones are not called and the module method never runs.
    return provideChatwootComponentProvider$android_sdk_sdk_release(module, appPropertiesInteractorProvider.get(), featureConfigInteractorProvider.get(), cacheStorageFactoryProvider.get(), transportProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideChatwootComponentProvider$android_sdk_sdk_releaseFactory create(
      SdkModule module, Provider<Lazy<AppPropertiesInteractor>> appPropertiesInteractorProvider,
      Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<OkHttpClient> transportProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideChatwootComponentProvider$android_sdk_sdk_releaseFactory(module, appPropertiesInteractorProvider, featureConfigInteractorProvider, cacheStorageFactoryProvider, transportProvider, sdkContextProvider);
  }

  /**
   * Public, so callers already holding the five values can skip the provider layer and still get
   * the same null-checked result.
   */
  public static ChatwootComponentProvider provideChatwootComponentProvider$android_sdk_sdk_release(
      SdkModule instance, Lazy<AppPropertiesInteractor> appPropertiesInteractor,
      Lazy<FeatureConfigInteractor> featureConfigInteractor, CacheStorageFactory cacheStorage,
      OkHttpClient transport, SdkContext sdkContext) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatwootComponentProvider$android_sdk_sdk_release(appPropertiesInteractor, featureConfigInteractor, cacheStorage, transport, sdkContext));
  }
}
