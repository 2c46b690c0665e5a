/*
 * Supplies the SDK BluetoothManager by calling the held BleModule's no-argument provider method on
 * every get, with no caching in this class.
 */
package ru.bravania.app.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.common.bluetooth.BluetoothManager;

public final class BleModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final BleModule module;

  private BleModule_ProvideBluetoothManagerFactory(BleModule module) {
    this.module = module;
  }

  @Override
  public BluetoothManager get() {
    return provideBluetoothManager(module);
  }

  public static BleModule_ProvideBluetoothManagerFactory create(BleModule module) {
    return new BleModule_ProvideBluetoothManagerFactory(module);
  }

  public static BluetoothManager provideBluetoothManager(BleModule instance) {
    // Throws NullPointerException if the module hands back null, so injection fails at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothManager());
  }
}
