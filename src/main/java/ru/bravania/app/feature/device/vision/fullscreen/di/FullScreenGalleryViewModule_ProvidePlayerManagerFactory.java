/*
 * Supplies a PlayerManager by passing the Application from its provider to
 * FullScreenGalleryViewModule.providePlayerManager. get() delegates to the static method, which
 * callers can also invoke directly.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.player.PlayerManager;

public final class FullScreenGalleryViewModule_ProvidePlayerManagerFactory implements Factory<PlayerManager> {
  private final FullScreenGalleryViewModule module;

  private final Provider<Application> applicationProvider;

  private FullScreenGalleryViewModule_ProvidePlayerManagerFactory(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerManager get() {
    // Calls the module method on every get(), so no instance is kept here.
    return providePlayerManager(module, applicationProvider.get());
  }

  public static FullScreenGalleryViewModule_ProvidePlayerManagerFactory create(
      FullScreenGalleryViewModule module, Provider<Application> applicationProvider) {
    return new FullScreenGalleryViewModule_ProvidePlayerManagerFactory(module, applicationProvider);
  }

  public static PlayerManager providePlayerManager(FullScreenGalleryViewModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for the
    // player manager.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerManager(application));
  }
}
