/*
 * Produces a Lazy<HistoryInteractor> from seven dependencies: the Application, the cache storage
 * factory, the slnet component, the time provider, the locale manager, the SDK database and the
 * SDK context. The constructor and create only keep the providers. Each get() resolves all seven
 * in argument order and passes them to the static provideHistoryInteractor, which calls
 * SdkModule.provideHistoryInteractor and throws NullPointerException on a null result. This class
 * keeps no result, so repeated get() calls reach the module again.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.history.domain.HistoryInteractor;

public final class SdkModule_ProvideHistoryInteractorFactory implements Factory<Lazy<HistoryInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * The fields follow the parameter order of the module method. Every parameter has a different
   * type, so a swapped argument in get() would fail to compile instead of passing the wrong value.
   */
  private SdkModule_ProvideHistoryInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SlnetComponent> slnetProvider, Provider<TimeProvider> timeProvider, Provider<LocaleManager> localeManagerProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.slnetProvider = slnetProvider;
    this.timeProvider = timeProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<HistoryInteractor> get() {
    // Providers are resolved left to right, so if one throws, the ones after it are never asked
    // and the module is not called.
    return provideHistoryInteractor(module, applicationProvider.get(), cacheStorageFactoryProvider.get(), slnetProvider.get(), timeProvider.get(), localeManagerProvider.get(), sdkDatabaseProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideHistoryInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SlnetComponent> slnetProvider, Provider<TimeProvider> timeProvider, Provider<LocaleManager> localeManagerProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideHistoryInteractorFactory(module, applicationProvider, cacheStorageFactoryProvider, slnetProvider, timeProvider, localeManagerProvider, sdkDatabaseProvider, sdkContextProvider);
  }

  /**
   * Only the Lazy returned by the module is null-checked, not the interactor it may supply later.
   */
  public static Lazy<HistoryInteractor> provideHistoryInteractor(SdkModule instance, Application application, CacheStorageFactory cacheStorageFactory, SlnetComponent slnet, TimeProvider timeProvider, LocaleManager localeManager, SdkDatabase sdkDatabase, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryInteractor(application, cacheStorageFactory, slnet, timeProvider, localeManager, sdkDatabase, sdkContext));
  }
}
