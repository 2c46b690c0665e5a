/*
 * Supplies a Lazy GeofencesInteractor to Dagger by passing the SDK context, the SDK database, the
 * cache storage factory and a SlnetComponent to SdkModule.provideGeofencesInteractor. create
 * stores the module and the four providers. get reads each one once, SDK context first, and hands
 * them to the static provide method. Preconditions.checkNotNullFromProvides rejects a null return
 * from the module.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.db.SdkDatabase;

/**
 * Only the result is wrapped in Lazy: get still calls all four providers on every call, so the
 * database and network component are obtained before the wrapper is returned.
 */
public final class SdkModule_ProvideGeofencesInteractorFactory implements Factory<Lazy<GeofencesInteractor>> {
  private final SdkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SlnetComponent> slnetProvider;

  /**
   * Private; reached only from create, with the values stored unchecked.
   */
  private SdkModule_ProvideGeofencesInteractorFactory(SdkModule module,
      Provider<SdkContext> sdkContextProvider, Provider<SdkDatabase> sdkDatabaseProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<SlnetComponent> slnetProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.slnetProvider = slnetProvider;
  }

  @Override
  public Lazy<GeofencesInteractor> get() {
    return provideGeofencesInteractor(module, sdkContextProvider.get(), sdkDatabaseProvider.get(), cacheStorageFactoryProvider.get(), slnetProvider.get());
  }

  public static SdkModule_ProvideGeofencesInteractorFactory create(SdkModule module,
      Provider<SdkContext> sdkContextProvider, Provider<SdkDatabase> sdkDatabaseProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<SlnetComponent> slnetProvider) {
    return new SdkModule_ProvideGeofencesInteractorFactory(module, sdkContextProvider, sdkDatabaseProvider, cacheStorageFactoryProvider, slnetProvider);
  }

  /**
   * The database parameter receives the SdkDatabase, and the module call forwards the four values
   * in the same order they are received.
   */
  public static Lazy<GeofencesInteractor> provideGeofencesInteractor(SdkModule instance,
      SdkContext sdkContext, SdkDatabase database, CacheStorageFactory cacheStorageFactory,
      SlnetComponent slnet) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeofencesInteractor(sdkContext, database, cacheStorageFactory, slnet));
  }
}
