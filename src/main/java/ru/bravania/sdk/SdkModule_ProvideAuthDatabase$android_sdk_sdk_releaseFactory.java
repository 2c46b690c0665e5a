/*
 * Supplies an AuthDatabase by passing the Application, taken from contextProvider, to the matching
 * SdkModule method. Its result type is what the AuthDao factory's databaseProvider yields.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.auth.data.db.AuthDatabase;

public final class SdkModule_ProvideAuthDatabase$android_sdk_sdk_releaseFactory implements Factory<AuthDatabase> {
  private final SdkModule module;

  private final Provider<Application> contextProvider;

  private SdkModule_ProvideAuthDatabase$android_sdk_sdk_releaseFactory(SdkModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthDatabase get() {
    // No database is cached here, so each get() reaches the module method again with the
    // Application currently returned by contextProvider.
    return provideAuthDatabase$android_sdk_sdk_release(module, contextProvider.get());
  }

  public static SdkModule_ProvideAuthDatabase$android_sdk_sdk_releaseFactory create(SdkModule module, Provider<Application> contextProvider) {
    return new SdkModule_ProvideAuthDatabase$android_sdk_sdk_releaseFactory(module, contextProvider);
  }

  public static AuthDatabase provideAuthDatabase$android_sdk_sdk_release(SdkModule instance, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDatabase$android_sdk_sdk_release(context));
  }
}
