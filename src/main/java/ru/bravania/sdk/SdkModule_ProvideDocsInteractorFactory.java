/*
 * Supplies a Lazy<DocsInteractor> on demand from three dependencies: the slnet component, the
 * cache storage factory and the SDK context. create only stores the module and the three providers
 * and resolves none of them. Each get() resolves the three in that order and passes them to the
 * static provideDocsInteractor, which calls SdkModule.provideDocsInteractor and throws
 * NullPointerException if the module returns null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.docs.domain.DocsInteractor;

public final class SdkModule_ProvideDocsInteractorFactory implements Factory<Lazy<DocsInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private, so instances come only from create. It just stores references, so a provider that
   * fails is not noticed until get().
   */
  private SdkModule_ProvideDocsInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<DocsInteractor> get() {
    return provideDocsInteractor(module, slnetProvider.get(), cacheStorageFactoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideDocsInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideDocsInteractorFactory(module, slnetProvider, cacheStorageFactoryProvider, sdkContextProvider);
  }

  /**
   * The null check covers only the Lazy wrapper; any DocsInteractor it yields later is not checked
   * here. Being static, it can be called with values already resolved and without a factory
   * instance.
   */
  public static Lazy<DocsInteractor> provideDocsInteractor(SdkModule instance, SlnetComponent slnet, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocsInteractor(slnet, cacheStorageFactory, sdkContext));
  }
}
