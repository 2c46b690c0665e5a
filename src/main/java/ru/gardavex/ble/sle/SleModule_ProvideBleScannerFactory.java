/*
 * Adapts SleModule.provideBleScanner to Dagger's Factory interface. It holds the module plus
 * providers for Context, BleManager and Scheduler, and each get() reads them and asks the module
 * for a scanner. Nothing is cached here, so any reuse depends on a caching wrapper around this
 * factory or on the module itself.
 */
package ru.gardavex.ble.sle;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.ble.sle.scan.BleScanner;
import ru.bravania.lib.ble.common.BleManager;

public final class SleModule_ProvideBleScannerFactory implements Factory<BleScanner> {
  private final SleModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BleManager> bleManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SleModule_ProvideBleScannerFactory(SleModule module,
      Provider<Context> contextProvider, Provider<BleManager> bleManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bleManagerProvider = bleManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BleScanner get() {
    // The providers are read in argument order, context first, so an exception from any provider
    // stops the call before the module method runs.
    return provideBleScanner(module, contextProvider.get(), bleManagerProvider.get(), schedulerProvider.get());
  }

  public static SleModule_ProvideBleScannerFactory create(SleModule module,
      Provider<Context> contextProvider, Provider<BleManager> bleManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SleModule_ProvideBleScannerFactory(module, contextProvider, bleManagerProvider, schedulerProvider);
  }

  /**
   * Static form that works without a factory instance. A null from the module becomes a
   * NullPointerException here instead of reaching the caller.
   */
  public static BleScanner provideBleScanner(SleModule instance, Context context,
      BleManager bleManager, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleScanner(context, bleManager, scheduler));
  }
}
