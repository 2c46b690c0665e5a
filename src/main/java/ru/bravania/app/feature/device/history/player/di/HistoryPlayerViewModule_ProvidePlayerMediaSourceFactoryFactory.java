/*
 * Supplies a PlayerMediaSourceFactory by passing a PlayerMediaSourceFactoryFactory to
 * HistoryPlayerViewModule, which derives the result from it. The other two providers in this
 * package take the Application as input, but this one takes an object that is itself resolved from
 * another provider. A get call therefore first obtains the PlayerMediaSourceFactoryFactory, then
 * asks the module for the media source factory. A null result from the module is rejected.
 */
package ru.bravania.app.feature.device.history.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.player.PlayerMediaSourceFactoryFactory;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

public final class HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory implements Factory<PlayerMediaSourceFactory> {
  private final HistoryPlayerViewModule module;

  /**
   * Source of the object the module consumes. It is queried on every get and the result is not
   * kept.
   */
  private final Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider;

  @SuppressWarnings("nullness")
  private HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory(
      HistoryPlayerViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    this.module = module;
    this.playerMediaSourceFactoryFactoryProvider = playerMediaSourceFactoryFactoryProvider;
  }

  @Override
  public PlayerMediaSourceFactory get() {
    // If the inner provider throws, the module method is never reached and no
    // PlayerMediaSourceFactory is produced.
    return providePlayerMediaSourceFactory(module, playerMediaSourceFactoryFactoryProvider.get());
  }

  public static HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory create(
      HistoryPlayerViewModule module,
      Provider<PlayerMediaSourceFactoryFactory> playerMediaSourceFactoryFactoryProvider) {
    return new HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory(module, playerMediaSourceFactoryFactoryProvider);
  }

  @SuppressWarnings("nullness")
  public static PlayerMediaSourceFactory providePlayerMediaSourceFactory(
      HistoryPlayerViewModule module, PlayerMediaSourceFactoryFactory factory) {
    // Turns a null from providePlayerMediaSourceFactory into a NullPointerException, so callers of
    // get or of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(module.providePlayerMediaSourceFactory(factory));
  }
}
