/*
 * Supplies a WintecManager built from a BluetoothAdapter, a WintecClient and a Scheduler. get()
 * fetches the three inputs from their providers in that order and passes them to the static
 * provide method. That method forwards them to the WintecModule and checks the result for null.
 * Where the client provider is itself a factory, the client is resolved first in the same get()
 * call.
 */
package ru.bravania.lib.ble.wintec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.ble.wintec.bluetooth.BluetoothAdapter;
import ru.bravania.lib.ble.wintec.protocol.WintecClient;

public final class WintecModule_ProvideWintecManager$android_lib_blewintec_releaseFactory implements Factory<WintecManager> {
  private final WintecModule module;

  private final Provider<BluetoothAdapter> adapterProvider;

  private final Provider<WintecClient> clientProvider;

  private final Provider<Scheduler> schedulerProvider;

  private WintecModule_ProvideWintecManager$android_lib_blewintec_releaseFactory(
      WintecModule module, Provider<BluetoothAdapter> adapterProvider,
      Provider<WintecClient> clientProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call re-reads all three providers. Whether the adapter, client or scheduler are shared
   * between managers depends only on how those providers were wrapped.
   */
  @Override
  public WintecManager get() {
    return provideWintecManager$android_lib_blewintec_release(module, adapterProvider.get(), clientProvider.get(), schedulerProvider.get());
  }

  public static WintecModule_ProvideWintecManager$android_lib_blewintec_releaseFactory create(
      WintecModule module, Provider<BluetoothAdapter> adapterProvider,
      Provider<WintecClient> clientProvider, Provider<Scheduler> schedulerProvider) {
    return new WintecModule_ProvideWintecManager$android_lib_blewintec_releaseFactory(module, adapterProvider, clientProvider, schedulerProvider);
  }

  /**
   * The module's result is checked with checkNotNullFromProvides, so a null manager surfaces as a
   * NullPointerException at injection time.
   */
  public static WintecManager provideWintecManager$android_lib_blewintec_release(WintecModule instance,
      BluetoothAdapter adapter, WintecClient client, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideWintecManager$android_lib_blewintec_release(adapter, client, scheduler));
  }
}
