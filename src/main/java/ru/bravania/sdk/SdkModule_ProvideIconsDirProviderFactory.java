/*
 * Produces an IconsDirProvider from the Application and the SDK context through
 * SdkModule.provideIconsDirProvider; its output type is an input of
 * SdkModule_ProvideIconsDownloaderFactory. get() resolves the Application before the context, and
 * the static method throws NullPointerException when the module returns null.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vehicles.data.IconsDirProvider;

public final class SdkModule_ProvideIconsDirProviderFactory implements Factory<IconsDirProvider> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private, so create is the only way in. It resolves neither provider, so building the factory
   * cannot fail on a missing dependency.
   */
  private SdkModule_ProvideIconsDirProviderFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public IconsDirProvider get() {
    return provideIconsDirProvider(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideIconsDirProviderFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideIconsDirProviderFactory(module, applicationProvider, sdkContextProvider);
  }

  public static IconsDirProvider provideIconsDirProvider(SdkModule instance, Application application, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideIconsDirProvider(application, sdkContext));
  }
}
