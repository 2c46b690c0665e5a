/*
 * Assembles BleDevicesViewModelFactory objects from four providers covering the wizard interactor,
 * a BluetoothDeviceSerialManager, a BluetoothManager and the UI scheduler. create only captures
 * the providers; get then resolves all four and hands them to newInstance, which calls the
 * constructor, so the dependencies are fetched at get time rather than at create time.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.ble.BluetoothDeviceSerialManager;
import ru.bravania.sdk.common.bluetooth.BluetoothManager;
import ru.bravania.sdk.wizard.domain.WizardInteractor;

public final class BleDevicesViewModelFactory_Factory implements Factory<BleDevicesViewModelFactory> {
  private final Provider<WizardInteractor> wizardInteractorProvider;

  private final Provider<BluetoothDeviceSerialManager> bluetoothDeviceSerialManagerProvider;

  /**
   * Separate from bluetoothDeviceSerialManagerProvider: one yields the SDK BluetoothManager, the
   * other the app's serial manager, and both are passed through unchanged.
   */
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BleDevicesViewModelFactory_Factory(Provider<WizardInteractor> wizardInteractorProvider,
      Provider<BluetoothDeviceSerialManager> bluetoothDeviceSerialManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.wizardInteractorProvider = wizardInteractorProvider;
    this.bluetoothDeviceSerialManagerProvider = bluetoothDeviceSerialManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BleDevicesViewModelFactory get() {
    // Java evaluates these arguments left to right, so a provider that throws stops construction
    // before the later providers are queried.
    return newInstance(wizardInteractorProvider.get(), bluetoothDeviceSerialManagerProvider.get(), bluetoothManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static BleDevicesViewModelFactory_Factory create(
      Provider<WizardInteractor> wizardInteractorProvider,
      Provider<BluetoothDeviceSerialManager> bluetoothDeviceSerialManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BleDevicesViewModelFactory_Factory(wizardInteractorProvider, bluetoothDeviceSerialManagerProvider, bluetoothManagerProvider, uiSchedulerProvider);
  }

  /**
   * Takes the four dependencies in the same order in which get supplies them.
   */
  public static BleDevicesViewModelFactory newInstance(WizardInteractor wizardInteractor,
      BluetoothDeviceSerialManager bluetoothDeviceSerialManager,
      BluetoothManager bluetoothManager, Scheduler uiScheduler) {
    return new BleDevicesViewModelFactory(wizardInteractor, bluetoothDeviceSerialManager, bluetoothManager, uiScheduler);
  }
}
