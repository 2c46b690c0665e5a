/*
 * Supplies a GalleryDownloadStorage by handing the Application to
 * SdkModule.provideGalleryDownloadStorage. create stores the module and provider, and get fetches
 * the Application and goes through the static method. There,
 * Preconditions.checkNotNullFromProvides turns a null module result into a NullPointerException.
 * The factory caches nothing between calls.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vision.data.downloader.storage.GalleryDownloadStorage;

public final class SdkModule_ProvideGalleryDownloadStorageFactory implements Factory<GalleryDownloadStorage> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideGalleryDownloadStorageFactory(SdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GalleryDownloadStorage get() {
    // One provider read per call; the module, not this factory, decides whether the storage
    // returned is a new object.
    return provideGalleryDownloadStorage(module, applicationProvider.get());
  }

  public static SdkModule_ProvideGalleryDownloadStorageFactory create(SdkModule module,
      Provider<Application> applicationProvider) {
    return new SdkModule_ProvideGalleryDownloadStorageFactory(module, applicationProvider);
  }

  public static GalleryDownloadStorage provideGalleryDownloadStorage(SdkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryDownloadStorage(application));
  }
}
