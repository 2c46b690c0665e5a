/*
 * Wraps SleModule.provideConnectionManagerHid as a Dagger Factory. On each get() it reads the HID
 * manager and scheduler providers and asks the module for a ConnectionManager. It does no caching
 * of its own; in the component it sits inside a DoubleCheck, so only the first get() reaches the
 * module.
 */
package ru.gardavex.ble.sle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.ble.sle.connection.ConnectionManager;
import ru.bravania.lib.ble.common.HidManager;

public final class SleModule_ProvideConnectionManagerHidFactory implements Factory<ConnectionManager> {
  private final SleModule module;

  private final Provider<HidManager> hidManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SleModule_ProvideConnectionManagerHidFactory(SleModule module,
      Provider<HidManager> hidManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.hidManagerProvider = hidManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConnectionManager get() {
    return provideConnectionManagerHid(module, hidManagerProvider.get(), schedulerProvider.get());
  }

  public static SleModule_ProvideConnectionManagerHidFactory create(SleModule module,
      Provider<HidManager> hidManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new SleModule_ProvideConnectionManagerHidFactory(module, hidManagerProvider, schedulerProvider);
  }

  /**
   * A null result from the module is rejected with a NullPointerException rather than handed to
   * whoever injects the ConnectionManager.
   */
  public static ConnectionManager provideConnectionManagerHid(SleModule instance,
      HidManager hidManager, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionManagerHid(hidManager, scheduler));
  }
}
