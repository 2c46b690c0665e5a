/*
 * Supplies an OrientationManager by passing the Application from its provider to
 * FullScreenGalleryViewModule.provideOrientationManager. get() delegates to the static method,
 * which callers can also invoke directly with a resolved Application.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.util.OrientationManager;

public final class FullScreenGalleryViewModule_ProvideOrientationManagerFactory implements Factory<OrientationManager> {
  private final FullScreenGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  private FullScreenGalleryViewModule_ProvideOrientationManagerFactory(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrientationManager get() {
    // Calls the module method on every get(), so no instance is kept here.
    return provideOrientationManager(module, applicationProvider.get());
  }

  public static FullScreenGalleryViewModule_ProvideOrientationManagerFactory create(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider) {
    return new FullScreenGalleryViewModule_ProvideOrientationManagerFactory(module, applicationProvider);
  }

  public static OrientationManager provideOrientationManager(FullScreenGalleryViewModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for the
    // orientation manager.
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationManager(application));
  }
}
