/*
 * Supplies the PlayerMediaSourceFactory for HTTP sources. It asks FullScreenGalleryViewModule to
 * build one from a PlayerMediaSourceFactoryFactory taken from the provider. get() delegates to the
 * static provideHttpMediaSourceFactory, which callers can also invoke with an already resolved
 * argument.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.player.PlayerMediaSourceFactoryFactory;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

public final class FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory implements Factory<PlayerMediaSourceFactory> {
  private final FullScreenGalleryViewModule module;

  private final Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider;

  private FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory(
      FullScreenGalleryViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    this.module = module;
    this.playerMediaSourceFactoryFactoryProvider = playerMediaSourceFactoryFactoryProvider;
  }

  @Override
  public PlayerMediaSourceFactory get() {
    // Reads the provider and calls the module method again on every get(). No result is kept here.
    return provideHttpMediaSourceFactory(module, playerMediaSourceFactoryFactoryProvider.get());
  }

  public static FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory create(
      FullScreenGalleryViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    return new FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory(module, playerMediaSourceFactoryFactoryProvider);
  }

  public static PlayerMediaSourceFactory provideHttpMediaSourceFactory(
      FullScreenGalleryViewModule instance,
      PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. The
    // result has the same type as the file source factory, and only the module method called here
    // tells them apart.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpMediaSourceFactory(playerMediaSourceFactoryFactory));
  }
}
