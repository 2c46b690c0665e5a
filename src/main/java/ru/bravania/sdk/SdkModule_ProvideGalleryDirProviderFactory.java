/*
 * Supplies a GalleryDirProvider by passing the Application to SdkModule.provideGalleryDirProvider.
 * get reads the application provider once per call and forwards it through the static method,
 * which throws NullPointerException if the module returns null. No result is kept, so each get
 * reaches the module again.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vision.data.downloader.GalleryDirProvider;

public final class SdkModule_ProvideGalleryDirProviderFactory implements Factory<GalleryDirProvider> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideGalleryDirProviderFactory(SdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GalleryDirProvider get() {
    return provideGalleryDirProvider(module, applicationProvider.get());
  }

  public static SdkModule_ProvideGalleryDirProviderFactory create(SdkModule module,
      Provider<Application> applicationProvider) {
    return new SdkModule_ProvideGalleryDirProviderFactory(module, applicationProvider);
  }

  /**
   * Callable directly with an Application already in hand, skipping the provider but keeping the
   * null check.
   */
  public static GalleryDirProvider provideGalleryDirProvider(SdkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryDirProvider(application));
  }
}
