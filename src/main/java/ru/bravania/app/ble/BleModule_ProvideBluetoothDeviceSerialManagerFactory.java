/*
 * Supplies BluetoothDeviceSerialManager from a BleModule method that takes no arguments, so the
 * stored module is the only state and get simply forwards to the static helper.
 */
package ru.bravania.app.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleModule_ProvideBluetoothDeviceSerialManagerFactory implements Factory<BluetoothDeviceSerialManager> {
  private final BleModule module;

  private BleModule_ProvideBluetoothDeviceSerialManagerFactory(BleModule module) {
    this.module = module;
  }

  @Override
  public BluetoothDeviceSerialManager get() {
    return provideBluetoothDeviceSerialManager(module);
  }

  public static BleModule_ProvideBluetoothDeviceSerialManagerFactory create(BleModule module) {
    return new BleModule_ProvideBluetoothDeviceSerialManagerFactory(module);
  }

  public static BluetoothDeviceSerialManager provideBluetoothDeviceSerialManager(BleModule instance) {
    // This check turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothDeviceSerialManager());
  }
}
