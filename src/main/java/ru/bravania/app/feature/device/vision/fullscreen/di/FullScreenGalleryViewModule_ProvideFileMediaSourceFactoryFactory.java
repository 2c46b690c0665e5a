/*
 * Supplies the PlayerMediaSourceFactory for local files. It asks FullScreenGalleryViewModule to
 * build one from a PlayerMediaSourceFactoryFactory taken from the provider. get() delegates to the
 * static provideFileMediaSourceFactory, which callers can also invoke with an already resolved
 * argument.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.player.PlayerMediaSourceFactoryFactory;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

public final class FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory implements Factory<PlayerMediaSourceFactory> {
  private final FullScreenGalleryViewModule module;

  private final Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider;

  private FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory(
      FullScreenGalleryViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    this.module = module;
    this.playerMediaSourceFactoryFactoryProvider = playerMediaSourceFactoryFactoryProvider;
  }

  @Override
  public PlayerMediaSourceFactory get() {
    // Reads the provider and calls the module method again on every get(). No result is kept here.
    return provideFileMediaSourceFactory(module, playerMediaSourceFactoryFactoryProvider.get());
  }

  public static FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory create(
      FullScreenGalleryViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    return new FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory(module, playerMediaSourceFactoryFactoryProvider);
  }

  public static PlayerMediaSourceFactory provideFileMediaSourceFactory(
      FullScreenGalleryViewModule instance,
      PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null result fails here rather than at a later use. Only the called module method
    // distinguishes this file source from the HTTP one.
    return Preconditions.checkNotNullFromProvides(instance.provideFileMediaSourceFactory(playerMediaSourceFactoryFactory));
  }
}
