/*
 * Supplies the VisionFileManager for images. It passes the Application and TimeProvider from its
 * providers to FullScreenGalleryViewModule.provideVisionImageFileManager. get() delegates to the
 * static method, which callers can also invoke with resolved values.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.lib.time.TimeProvider;

public final class FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory implements Factory<VisionFileManager> {
  private final FullScreenGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TimeProvider> timeProvider;

  private FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public VisionFileManager get() {
    // Both providers are read and the module method is called anew on every get(). The application
    // is resolved before the time provider.
    return provideVisionImageFileManager(module, applicationProvider.get(), timeProvider.get());
  }

  public static FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory create(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    return new FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory(module, applicationProvider, timeProvider);
  }

  public static VisionFileManager provideVisionImageFileManager(
      FullScreenGalleryViewModule instance, Application application, TimeProvider timeProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null result. This factory and the
    // video one return the same type and differ only in the module method they call.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionImageFileManager(application, timeProvider));
  }
}
