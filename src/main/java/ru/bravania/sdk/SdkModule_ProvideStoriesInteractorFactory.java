/*
 * Supplies a kotlin Lazy holding the stories interactor, built by
 * SdkModule.provideStoriesInteractor from the network component, the cache storage factory and the
 * SDK context. create stores the module and three providers. Each get() resolves them in that
 * order and forwards them through the static helper, which rejects a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.stories.domain.StoriesInteractor;

public final class SdkModule_ProvideStoriesInteractorFactory implements Factory<Lazy<StoriesInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideStoriesInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<StoriesInteractor> get() {
    // The network component is requested first, before the cache storage factory and the context,
    // on each call.
    return provideStoriesInteractor(module, slnetProvider.get(), cacheStorageFactoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideStoriesInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideStoriesInteractorFactory(module, slnetProvider, cacheStorageFactoryProvider, sdkContextProvider);
  }

  public static Lazy<StoriesInteractor> provideStoriesInteractor(SdkModule instance, SlnetComponent slnet, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext) {
    // checkNotNullFromProvides throws NullPointerException on null and otherwise returns the Lazy
    // without reading its value.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesInteractor(slnet, cacheStorageFactory, sdkContext));
  }
}
