/*
 * Supplies the image VisionFileManager by calling provideVisionImageFileManager on the stored
 * VisionGalleryViewModule. The Application and TimeProvider come from its two providers. get
 * resolves both providers on each call and delegates to the static helper, which rejects a null
 * result.
 */
package ru.bravania.app.feature.device.vision.gallery.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.lib.time.TimeProvider;

public final class VisionGalleryViewModule_ProvideVisionImageFileManagerFactory implements Factory<VisionFileManager> {
  private final VisionGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TimeProvider> timeProvider;

  private VisionGalleryViewModule_ProvideVisionImageFileManagerFactory(
      VisionGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public VisionFileManager get() {
    // The module method runs again on every get call. Reuse of a single manager therefore depends
    // on scoping outside this class.
    return provideVisionImageFileManager(module, applicationProvider.get(), timeProvider.get());
  }

  public static VisionGalleryViewModule_ProvideVisionImageFileManagerFactory create(
      VisionGalleryViewModule module, Provider<Application> applicationProvider,
      Provider<TimeProvider> timeProvider) {
    return new VisionGalleryViewModule_ProvideVisionImageFileManagerFactory(module, applicationProvider, timeProvider);
  }

  public static VisionFileManager provideVisionImageFileManager(VisionGalleryViewModule instance,
      Application application, TimeProvider timeProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // image manager fails here, at injection, rather than later inside the gallery.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionImageFileManager(application, timeProvider));
  }
}
