/*
 * Produces a ChatwootContactIdProvider from a SlidComponent, a CacheStorageFactory, a TimeProvider
 * and an SdkContext through SdkModule.provideChatwootContactIdProvider. create is the only entry
 * point, because the constructor is private. On each call, get resolves the four providers and
 * hands them, with the held module, to the static helper.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.chatwoot.domain.ChatwootContactIdProvider;

public final class SdkModule_ProvideChatwootContactIdProviderFactory implements Factory<ChatwootContactIdProvider> {
  private final SdkModule module;

  private final Provider<SlidComponent> slidProvider;

  /**
   * The helper receives this value as cacheStorage; the parameter name differs from this field,
   * but it carries the same object.
   */
  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideChatwootContactIdProviderFactory(SdkModule module,
      Provider<SlidComponent> slidProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public ChatwootContactIdProvider get() {
    // Nothing is cached, so two calls to get run the module method twice. They may yield two
    // distinct providers unless the module itself returns a shared instance.
    return provideChatwootContactIdProvider(module, slidProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideChatwootContactIdProviderFactory create(SdkModule module,
      Provider<SlidComponent> slidProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideChatwootContactIdProviderFactory(module, slidProvider, cacheStorageFactoryProvider, timeProvider, sdkContextProvider);
  }

  public static ChatwootContactIdProvider provideChatwootContactIdProvider(SdkModule instance,
      SlidComponent slid, CacheStorageFactory cacheStorage, TimeProvider timeProvider,
      SdkContext sdkContext) {
    // A null from the module becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChatwootContactIdProvider(slid, cacheStorage, timeProvider, sdkContext));
  }
}
