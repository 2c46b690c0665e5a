/*
 * Supplies an AndroidIdProvider from SdkModule.provideAndroidIdProvider, whose only input is the
 * Application. get reads applicationProvider and passes the Application to the static method.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.android.unique.AndroidIdProvider;

public final class SdkModule_ProvideAndroidIdProviderFactory implements Factory<AndroidIdProvider> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideAndroidIdProviderFactory(SdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AndroidIdProvider get() {
    // Each call runs the module method again; no AndroidIdProvider is stored here.
    return provideAndroidIdProvider(module, applicationProvider.get());
  }

  public static SdkModule_ProvideAndroidIdProviderFactory create(SdkModule module, Provider<Application> applicationProvider) {
    return new SdkModule_ProvideAndroidIdProviderFactory(module, applicationProvider);
  }

  public static AndroidIdProvider provideAndroidIdProvider(SdkModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidIdProvider(application));
  }
}
