/*
 * Provides a PlayerManager by calling providePlayerManager on the stored VisionViewModule with the
 * Application from its provider. A null result is refused.
 */
package ru.bravania.app.feature.device.vision.main.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.player.PlayerManager;

public final class VisionViewModule_ProvidePlayerManagerFactory implements Factory<PlayerManager> {
  private final VisionViewModule module;

  private final Provider<Application> applicationProvider;

  private VisionViewModule_ProvidePlayerManagerFactory(VisionViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerManager get() {
    // Nothing is cached here, so each get call runs the module method once more.
    return providePlayerManager(module, applicationProvider.get());
  }

  public static VisionViewModule_ProvidePlayerManagerFactory create(VisionViewModule module,
      Provider<Application> applicationProvider) {
    return new VisionViewModule_ProvidePlayerManagerFactory(module, applicationProvider);
  }

  public static PlayerManager providePlayerManager(VisionViewModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerManager(application));
  }
}
