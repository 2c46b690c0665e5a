/*
 * Supplies a PlayerManager by handing the Application to HistoryPlayerViewModule. create binds the
 * module and an Application provider once. Every get resolves the Application anew and routes it
 * through the static providePlayerManager, which a caller already holding both arguments can also
 * call directly.
 */
package ru.bravania.app.feature.device.history.player.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.player.PlayerManager;

public final class HistoryPlayerViewModule_ProvidePlayerManagerFactory implements Factory<PlayerManager> {
  private final HistoryPlayerViewModule module;

  private final Provider<Application> applicationProvider;

  @SuppressWarnings("nullness")
  private HistoryPlayerViewModule_ProvidePlayerManagerFactory(HistoryPlayerViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerManager get() {
    // Nothing is cached here, so repeated get calls invoke the module method repeatedly. Any reuse
    // of a PlayerManager has to come from the module method itself.
    return providePlayerManager(module, applicationProvider.get());
  }

  public static HistoryPlayerViewModule_ProvidePlayerManagerFactory create(
      HistoryPlayerViewModule module, Provider<Application> applicationProvider) {
    return new HistoryPlayerViewModule_ProvidePlayerManagerFactory(module, applicationProvider);
  }

  @SuppressWarnings("nullness")
  public static PlayerManager providePlayerManager(HistoryPlayerViewModule module,
      Application application) {
    // A null return from the module method becomes a NullPointerException here, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.providePlayerManager(application));
  }
}
