/*
 * Gives Dagger an AuthDatabase that AuthSdkModule builds from an Android Context. The context
 * comes from its provider only when get runs, and a null database from the module is rejected.
 */
package ru.bravania.sdk.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.sdk.auth.data.db.AuthDatabase;

public final class AuthSdkModule_ProvideAuthDatabase$sdkAuth_releaseFactory implements Factory<AuthDatabase> {
  private final AuthSdkModule module;

  private final Provider<Context> contextProvider;

  public AuthSdkModule_ProvideAuthDatabase$sdkAuth_releaseFactory(AuthSdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthDatabase get() {
    // A new call to the module is made on every get. Whether the database is shared depends on how
    // this factory is wrapped.
    return provideAuthDatabase$sdkAuth_release(module, contextProvider.get());
  }

  public static AuthSdkModule_ProvideAuthDatabase$sdkAuth_releaseFactory create(
      AuthSdkModule module, Provider<Context> contextProvider) {
    return new AuthSdkModule_ProvideAuthDatabase$sdkAuth_releaseFactory(module, contextProvider);
  }

  public static AuthDatabase provideAuthDatabase$sdkAuth_release(AuthSdkModule instance,
      Context context) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDatabase$sdkAuth_release(context));
  }
}
