/*
 * Supplies an AlternativeIconsDownloader from SdkModule.provideAlternativeIconsDownloader, given
 * the FilesDownloadComponent, an IconsDirProvider and the SdkContext. Unlike the interactor
 * factories, the result is the object itself rather than a Lazy, so the module method runs inside
 * get. get reads the three providers in argument order and passes their values on.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.filesdownload.FilesDownloadComponent;
import ru.bravania.sdk.vehicles.data.AlternativeIconsDownloader;
import ru.bravania.sdk.vehicles.data.IconsDirProvider;

public final class SdkModule_ProvideAlternativeIconsDownloaderFactory implements Factory<AlternativeIconsDownloader> {
  private final SdkModule module;

  private final Provider<FilesDownloadComponent> filesDownloadProvider;

  /**
   * Despite its name, this field is a Provider of IconsDirProvider, read on each get to obtain the
   * directory provider the module receives.
   */
  private final Provider<IconsDirProvider> iconsDirProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAlternativeIconsDownloaderFactory(SdkModule module, Provider<FilesDownloadComponent> filesDownloadProvider, Provider<IconsDirProvider> iconsDirProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.filesDownloadProvider = filesDownloadProvider;
    this.iconsDirProvider = iconsDirProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public AlternativeIconsDownloader get() {
    // No caching here: every call reads all three providers and runs the module method again.
    return provideAlternativeIconsDownloader(module, filesDownloadProvider.get(), iconsDirProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAlternativeIconsDownloaderFactory create(SdkModule module, Provider<FilesDownloadComponent> filesDownloadProvider, Provider<IconsDirProvider> iconsDirProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAlternativeIconsDownloaderFactory(module, filesDownloadProvider, iconsDirProvider, sdkContextProvider);
  }

  public static AlternativeIconsDownloader provideAlternativeIconsDownloader(SdkModule instance, FilesDownloadComponent filesDownload, IconsDirProvider iconsDirProvider, SdkContext sdkContext) {
    // A null from the module throws NullPointerException, so the graph only ever gets a
    // downloader.
    return Preconditions.checkNotNullFromProvides(instance.provideAlternativeIconsDownloader(filesDownload, iconsDirProvider, sdkContext));
  }
}
