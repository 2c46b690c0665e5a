/*
 * Obtains a PlayerMediaSourceFactory by passing the PlayerMediaSourceFactoryFactory from its
 * provider to providePlayerMediaSourceFactory on the stored VisionViewModule. The static helper
 * then rejects a null result.
 */
package ru.bravania.app.feature.device.vision.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.player.PlayerMediaSourceFactoryFactory;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

public final class VisionViewModule_ProvidePlayerMediaSourceFactoryFactory implements Factory<PlayerMediaSourceFactory> {
  private final VisionViewModule module;

  /**
   * Only the factory-factory is injected. The module method decides how the media source factory
   * is built from it.
   */
  private final Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider;

  private VisionViewModule_ProvidePlayerMediaSourceFactoryFactory(VisionViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    this.module = module;
    this.playerMediaSourceFactoryFactoryProvider = playerMediaSourceFactoryFactoryProvider;
  }

  @Override
  public PlayerMediaSourceFactory get() {
    // The factory-factory is resolved and the module method runs on each get call. Sharing one
    // media source factory is left to scoping elsewhere.
    return providePlayerMediaSourceFactory(module, playerMediaSourceFactoryFactoryProvider.get());
  }

  public static VisionViewModule_ProvidePlayerMediaSourceFactoryFactory create(
      VisionViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    return new VisionViewModule_ProvidePlayerMediaSourceFactoryFactory(module, playerMediaSourceFactoryFactoryProvider);
  }

  public static PlayerMediaSourceFactory providePlayerMediaSourceFactory(VisionViewModule instance,
      PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactory) {
    // If the module returns null, a NullPointerException is thrown here rather than when playback
    // starts.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerMediaSourceFactory(playerMediaSourceFactoryFactory));
  }
}
