/*
 * Supplies the VisionFileManager for videos. It passes the Application and TimeProvider from its
 * providers to FullScreenGalleryViewModule.provideVisionVideoFileManager. get() delegates to the
 * static method, which callers can also invoke with resolved values.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.lib.time.TimeProvider;

public final class FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory implements Factory<VisionFileManager> {
  private final FullScreenGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TimeProvider> timeProvider;

  private FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory(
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
    return provideVisionVideoFileManager(module, applicationProvider.get(), timeProvider.get());
  }

  public static FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory create(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    return new FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory(module, applicationProvider, timeProvider);
  }

  public static VisionFileManager provideVisionVideoFileManager(
      FullScreenGalleryViewModule instance, Application application, TimeProvider timeProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null result. This factory and the
    // image one return the same type and differ only in the module method they call.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionVideoFileManager(application, timeProvider));
  }
}
