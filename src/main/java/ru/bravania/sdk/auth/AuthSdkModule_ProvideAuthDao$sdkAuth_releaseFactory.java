/*
 * Gives Dagger an AuthDao that AuthSdkModule obtains from the AuthDatabase supplied by
 * databaseProvider, and throws if the module returns null.
 */
package ru.bravania.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.sdk.auth.data.db.AuthDao;
import ru.bravania.sdk.auth.data.db.AuthDatabase;

public final class AuthSdkModule_ProvideAuthDao$sdkAuth_releaseFactory implements Factory<AuthDao> {
  private final AuthSdkModule module;

  private final Provider<AuthDatabase> databaseProvider;

  public AuthSdkModule_ProvideAuthDao$sdkAuth_releaseFactory(AuthSdkModule module,
      Provider<AuthDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AuthDao get() {
    // The database is resolved on every get, so the DAO comes from whatever instance the provider
    // returns at that moment.
    return provideAuthDao$sdkAuth_release(module, databaseProvider.get());
  }

  public static AuthSdkModule_ProvideAuthDao$sdkAuth_releaseFactory create(AuthSdkModule module,
      Provider<AuthDatabase> databaseProvider) {
    return new AuthSdkModule_ProvideAuthDao$sdkAuth_releaseFactory(module, databaseProvider);
  }

  public static AuthDao provideAuthDao$sdkAuth_release(AuthSdkModule instance,
      AuthDatabase database) {
    // Throws at once rather than letting a null DAO be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDao$sdkAuth_release(database));
  }
}
