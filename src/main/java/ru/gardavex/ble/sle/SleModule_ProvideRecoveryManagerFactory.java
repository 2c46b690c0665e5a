/*
 * Wraps SleModule.provideRecoveryManager as a Dagger Factory. It stores the module and four
 * providers: RxBleClient, HidManager, BondManager and Scheduler. Each get() reads all four and
 * passes them to the module in that order. It does no caching of its own; the component wraps it
 * in DoubleCheck, so the module method runs at most once per component.
 */
package ru.gardavex.ble.sle;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.connection.RecoveryManager;

public final class SleModule_ProvideRecoveryManagerFactory implements Factory<RecoveryManager> {
  private final SleModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  private final Provider<HidManager> hidManagerProvider;

  private final Provider<BondManager> bondManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SleModule_ProvideRecoveryManagerFactory(SleModule module,
      Provider<RxBleClient> rxBleClientProvider, Provider<HidManager> hidManagerProvider,
      Provider<BondManager> bondManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
    this.hidManagerProvider = hidManagerProvider;
    this.bondManagerProvider = bondManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecoveryManager get() {
    // All four providers are resolved before the module is called, so a failure in any of them
    // leaves the module untouched.
    return provideRecoveryManager(module, rxBleClientProvider.get(), hidManagerProvider.get(), bondManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * The providers passed here are stored as given and are not read until get(). The component
   * therefore has to assign them first, or get() fails on a null field.
   */
  public static SleModule_ProvideRecoveryManagerFactory create(SleModule module,
      Provider<RxBleClient> rxBleClientProvider, Provider<HidManager> hidManagerProvider,
      Provider<BondManager> bondManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new SleModule_ProvideRecoveryManagerFactory(module, rxBleClientProvider, hidManagerProvider, bondManagerProvider, schedulerProvider);
  }

  /**
   * Static form that skips the providers. A null returned by the module is turned into a
   * NullPointerException at this point.
   */
  public static RecoveryManager provideRecoveryManager(SleModule instance, RxBleClient rxBleClient,
      HidManager hidManager, BondManager bondManager, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryManager(rxBleClient, hidManager, bondManager, scheduler));
  }
}
