/*
 * Supplies a kotlin Lazy holding the reminders interactor to a Dagger graph by delegating to
 * SdkModule.provideRemindersInteractor. Instances come only from create, which stores the module
 * and five providers. Each get() resolves the cache storage factory, network component, database,
 * time provider and SDK context in that order. It then hands them to the static helper, which
 * calls the module and rejects a null result, so callers always receive a non-null Lazy.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;

public final class SdkModule_ProvideRemindersInteractorFactory implements Factory<Lazy<RemindersInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideRemindersInteractorFactory(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SlnetComponent> slnetProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.slnetProvider = slnetProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<RemindersInteractor> get() {
    // Nothing is cached here: every get() call pulls fresh values from all five providers and
    // calls the module again. Any reuse depends on how the providers and the module behave.
    return provideRemindersInteractor(module, cacheStorageFactoryProvider.get(), slnetProvider.get(), sdkDatabaseProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideRemindersInteractorFactory create(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SlnetComponent> slnetProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideRemindersInteractorFactory(module, cacheStorageFactoryProvider, slnetProvider, sdkDatabaseProvider, timeProvider, sdkContextProvider);
  }

  public static Lazy<RemindersInteractor> provideRemindersInteractor(SdkModule instance, CacheStorageFactory cacheStorageFactory, SlnetComponent slnet, SdkDatabase sdkDatabase, TimeProvider timeProvider, SdkContext sdkContext) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. The Lazy is
    // passed back without reading its value, so this line never opens it.
    return Preconditions.checkNotNullFromProvides(instance.provideRemindersInteractor(cacheStorageFactory, slnet, sdkDatabase, timeProvider, sdkContext));
  }
}
