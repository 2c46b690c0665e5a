/*
 * Supplies the video VisionFileManager by calling provideVisionVideoFileManager on the stored
 * VisionGalleryViewModule. The Application and TimeProvider come from its providers. Apart from
 * the module method it calls, it works the same way as the image manager factory.
 */
package ru.bravania.app.feature.device.vision.gallery.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.lib.time.TimeProvider;

public final class VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory implements Factory<VisionFileManager> {
  private final VisionGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TimeProvider> timeProvider;

  private VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory(
      VisionGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public VisionFileManager get() {
    // Both providers are read and the module method is invoked on each call. Nothing is cached
    // here, so sharing one video manager depends on the surrounding bindings.
    return provideVisionVideoFileManager(module, applicationProvider.get(), timeProvider.get());
  }

  public static VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory create(
      VisionGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    return new VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory(module, applicationProvider, timeProvider);
  }

  public static VisionFileManager provideVisionVideoFileManager(VisionGalleryViewModule instance,
      Application application, TimeProvider timeProvider) {
    // A null returned by the module raises a NullPointerException here, before any view model
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionVideoFileManager(application, timeProvider));
  }
}
