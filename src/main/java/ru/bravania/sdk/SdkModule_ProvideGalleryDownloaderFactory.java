/*
 * Supplies a GalleryDownloader by combining the Application, a download storage, a directory
 * provider, a cleanable cookie jar and the SDK context in SdkModule.provideGalleryDownloader.
 * create stores the module and five providers. get fetches one value from each in declaration
 * order and passes them through the static provide method, which rejects a null result with
 * NullPointerException. The storage and the directory provider arrive through their own providers,
 * so this factory does not construct them itself.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.CleanableCookieJar;
import ru.bravania.sdk.vision.data.downloader.GalleryDirProvider;
import ru.bravania.sdk.vision.data.downloader.GalleryDownloader;
import ru.bravania.sdk.vision.data.downloader.storage.GalleryDownloadStorage;

public final class SdkModule_ProvideGalleryDownloaderFactory implements Factory<GalleryDownloader> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Each get call draws a storage from this provider; whether that storage is shared with other
   * users depends on its binding, not on this class.
   */
  private final Provider<GalleryDownloadStorage> downloadStorageProvider;

  private final Provider<GalleryDirProvider> dirProvider;

  private final Provider<CleanableCookieJar> cookieJarProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private; create is the only entry point, and the values are stored without null checks.
   */
  private SdkModule_ProvideGalleryDownloaderFactory(SdkModule module,
      Provider<Application> applicationProvider,
      Provider<GalleryDownloadStorage> downloadStorageProvider,
      Provider<GalleryDirProvider> dirProvider, Provider<CleanableCookieJar> cookieJarProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.downloadStorageProvider = downloadStorageProvider;
    this.dirProvider = dirProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public GalleryDownloader get() {
    // Evaluation order is application, storage, directory provider, cookie jar, then SDK context;
    // a failing provider stops the later ones from being called.
    return provideGalleryDownloader(module, applicationProvider.get(), downloadStorageProvider.get(), dirProvider.get(), cookieJarProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideGalleryDownloaderFactory create(SdkModule module,
      Provider<Application> applicationProvider,
      Provider<GalleryDownloadStorage> downloadStorageProvider,
      Provider<GalleryDirProvider> dirProvider, Provider<CleanableCookieJar> cookieJarProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideGalleryDownloaderFactory(module, applicationProvider, downloadStorageProvider, dirProvider, cookieJarProvider, sdkContextProvider);
  }

  /**
   * Static, so a caller holding all five values can reuse the same null-checked path without
   * providers.
   */
  public static GalleryDownloader provideGalleryDownloader(SdkModule instance, Application context,
      GalleryDownloadStorage downloadStorage, GalleryDirProvider dirProvider,
      CleanableCookieJar cookieJar, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryDownloader(context, downloadStorage, dirProvider, cookieJar, sdkContext));
  }
}
