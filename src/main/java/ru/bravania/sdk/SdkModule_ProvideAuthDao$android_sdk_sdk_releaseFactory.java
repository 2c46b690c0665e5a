/*
 * Supplies an AuthDao by resolving an AuthDatabase from its provider and passing it to the
 * matching SdkModule method, rejecting a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.auth.data.db.AuthDao;
import ru.bravania.sdk.auth.data.db.AuthDatabase;

public final class SdkModule_ProvideAuthDao$android_sdk_sdk_releaseFactory implements Factory<AuthDao> {
  private final SdkModule module;

  private final Provider<AuthDatabase> databaseProvider;

  private SdkModule_ProvideAuthDao$android_sdk_sdk_releaseFactory(SdkModule module, Provider<AuthDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AuthDao get() {
    // A database is requested from databaseProvider on each get(). Whether it is the same instance
    // each time depends on that provider, not on this class, which caches nothing.
    return provideAuthDao$android_sdk_sdk_release(module, databaseProvider.get());
  }

  public static SdkModule_ProvideAuthDao$android_sdk_sdk_releaseFactory create(SdkModule module, Provider<AuthDatabase> databaseProvider) {
    return new SdkModule_ProvideAuthDao$android_sdk_sdk_releaseFactory(module, databaseProvider);
  }

  public static AuthDao provideAuthDao$android_sdk_sdk_release(SdkModule instance, AuthDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDao$android_sdk_sdk_release(database));
  }
}
