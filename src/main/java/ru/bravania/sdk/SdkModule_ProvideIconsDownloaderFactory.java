/*
 * Produces an IconsDownloader from the Application, an IconsDirProvider and the SDK context. Each
 * get() resolves the three in that order and passes them to SdkModule.provideIconsDownloader
 * through the static method, which throws NullPointerException on a null result.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vehicles.data.IconsDirProvider;
import ru.bravania.sdk.vehicles.data.IconsDownloader;

public final class SdkModule_ProvideIconsDownloaderFactory implements Factory<IconsDownloader> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the same type that SdkModule_ProvideIconsDirProviderFactory builds. Whether the two
   * share one instance depends on the provider passed to create, not on this class.
   */
  private final Provider<IconsDirProvider> iconsDirProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideIconsDownloaderFactory(SdkModule module, Provider<Application> applicationProvider, Provider<IconsDirProvider> iconsDirProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.iconsDirProvider = iconsDirProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public IconsDownloader get() {
    return provideIconsDownloader(module, applicationProvider.get(), iconsDirProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideIconsDownloaderFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<IconsDirProvider> iconsDirProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideIconsDownloaderFactory(module, applicationProvider, iconsDirProvider, sdkContextProvider);
  }

  /**
   * Being static, it can be called with values already in hand, skipping the providers entirely.
   */
  public static IconsDownloader provideIconsDownloader(SdkModule instance, Application application, IconsDirProvider iconsDirProvider, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideIconsDownloader(application, iconsDirProvider, sdkContext));
  }
}
