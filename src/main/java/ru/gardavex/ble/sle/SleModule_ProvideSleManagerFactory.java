/*
 * Wraps SleModule.provideSleManager as a Dagger Factory. It depends on RxBleClient,
 * ConnectionManager, BondManager and Scheduler providers. Each get() resolves them in that order
 * and hands the values to the module. In the component the ConnectionManager provider is itself a
 * caching one, so each SleManager built there receives the same ConnectionManager instance.
 */
package ru.gardavex.ble.sle;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.ble.sle.connection.ConnectionManager;
import ru.bravania.lib.ble.common.BondManager;

public final class SleModule_ProvideSleManagerFactory implements Factory<SleManager> {
  private final SleModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<BondManager> bondManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SleModule_ProvideSleManagerFactory(SleModule module,
      Provider<RxBleClient> rxBleClientProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BondManager> bondManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.bondManagerProvider = bondManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SleManager get() {
    // Resolving connectionManagerProvider may build the ConnectionManager on first use, which in
    // turn reads the HID manager and scheduler providers.
    return provideSleManager(module, rxBleClientProvider.get(), connectionManagerProvider.get(), bondManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * The argument order must match the constructor exactly. Swapping two providers of the same type
   * would compile but wire the wrong objects.
   */
  public static SleModule_ProvideSleManagerFactory create(SleModule module,
      Provider<RxBleClient> rxBleClientProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BondManager> bondManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new SleModule_ProvideSleManagerFactory(module, rxBleClientProvider, connectionManagerProvider, bondManagerProvider, schedulerProvider);
  }

  /**
   * Static form that bypasses the providers. A null SleManager from the module is rejected with a
   * NullPointerException here.
   */
  public static SleManager provideSleManager(SleModule instance, RxBleClient rxBleClient,
      ConnectionManager connectionManager, BondManager bondManager, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleManager(rxBleClient, connectionManager, bondManager, scheduler));
  }
}
