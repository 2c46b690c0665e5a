/*
 * Builds a CacheStorageFactory from a UserIdStorage, the Application and a TimeProvider by passing
 * them to SdkModule.provideCacheStorageFactory. The object keeps the module and three providers.
 * get resolves the providers in parameter order and delegates to the static helper, which can also
 * be called directly with ready values.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;

public final class SdkModule_ProvideCacheStorageFactoryFactory implements Factory<CacheStorageFactory> {
  private final SdkModule module;

  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<TimeProvider> timeProvider;

  private SdkModule_ProvideCacheStorageFactoryFactory(SdkModule module,
      Provider<UserIdStorage> userIdStorageProvider, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.userIdStorageProvider = userIdStorageProvider;
    this.applicationProvider = applicationProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public CacheStorageFactory get() {
    // Inputs are resolved afresh on every call, so the result reflects whatever each provider
    // hands out at that moment; nothing is stored between calls.
    return provideCacheStorageFactory(module, userIdStorageProvider.get(), applicationProvider.get(), timeProvider.get());
  }

  public static SdkModule_ProvideCacheStorageFactoryFactory create(SdkModule module,
      Provider<UserIdStorage> userIdStorageProvider, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    return new SdkModule_ProvideCacheStorageFactoryFactory(module, userIdStorageProvider, applicationProvider, timeProvider);
  }

  public static CacheStorageFactory provideCacheStorageFactory(SdkModule instance,
      UserIdStorage userId, Application application, TimeProvider timeProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStorageFactory(userId, application, timeProvider));
  }
}
