package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.UserIdStorage;

public final class SdkModule_ProvideUserIdStorageFactory implements Factory<UserIdStorage> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideUserIdStorageFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public UserIdStorage get() {
    // The Application provider is read before the context provider because Java evaluates
    // arguments left to right.
    return provideUserIdStorage(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideUserIdStorageFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideUserIdStorageFactory(module, applicationProvider, sdkContextProvider);
  }

  public static UserIdStorage provideUserIdStorage(SdkModule instance, Application application, SdkContext sdkContext) {
    // Throws NullPointerException when the module yields null rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIdStorage(application, sdkContext));
  }
}
