/*
 * Supplies an AuthenticationStorage by taking an Application and an SdkContext from two providers
 * and handing them to SdkModule.provideAuthenticationStorage. Instances come only from create,
 * because the constructor is private. On every call, get resolves both inputs and passes them,
 * with the held module, to the static helper, which rejects a null result.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.auth.AuthenticationStorage;

public final class SdkModule_ProvideAuthenticationStorageFactory implements Factory<AuthenticationStorage> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAuthenticationStorageFactory(SdkModule module,
      Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public AuthenticationStorage get() {
    // The Application is fetched before the SdkContext. Nothing is cached here, so each call runs
    // the module method again.
    return provideAuthenticationStorage(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAuthenticationStorageFactory create(SdkModule module,
      Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAuthenticationStorageFactory(module, applicationProvider, sdkContextProvider);
  }

  public static AuthenticationStorage provideAuthenticationStorage(SdkModule instance,
      Application context, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationStorage(context, sdkContext));
  }
}
