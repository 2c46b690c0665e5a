/*
 * Creates a DeviceRepository from six dependencies, each supplied through its own provider: a
 * DeviceDAO, a DeviceProtocol, a BluetoothDeviceManagerProvider, a BluetoothManager, a
 * DeviceBleSettingsManager and a Scheduler. The component passes the providers to the static
 * create method. get() resolves all six in the order the module's provide method takes them and
 * calls that method through the static provide helper. Nothing is cached here, so each get()
 * builds a new repository unless the caller wraps the factory in a caching provider.
 */
package ru.bravania.sdk.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.common.bluetooth.BluetoothManager;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.device.data.DeviceProtocol;
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider;
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager;
import ru.bravania.sdk.device.domain.DeviceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceSdkModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final DeviceSdkModule module;

  private final Provider<DeviceDAO> deviceDaoProvider;

  private final Provider<DeviceProtocol> protocolProvider;

  // Holds a provider of a BluetoothDeviceManagerProvider, so get() on it returns the
  // BluetoothDeviceManagerProvider object itself.
  private final Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<DeviceBleSettingsManager> deviceBleSettingsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private DeviceSdkModule_ProvideDeviceRepositoryFactory(DeviceSdkModule module,
      Provider<DeviceDAO> deviceDaoProvider, Provider<DeviceProtocol> protocolProvider,
      Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<DeviceBleSettingsManager> deviceBleSettingsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.deviceDaoProvider = deviceDaoProvider;
    this.protocolProvider = protocolProvider;
    this.bluetoothDeviceManagerProvider = bluetoothDeviceManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.deviceBleSettingsManagerProvider = deviceBleSettingsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeviceRepository get() {
    // All six providers are asked before the module runs, so a failure in any of them stops
    // construction before the module method is entered.
    return provideDeviceRepository(module, deviceDaoProvider.get(), protocolProvider.get(), bluetoothDeviceManagerProvider.get(), bluetoothManagerProvider.get(), deviceBleSettingsManagerProvider.get(), schedulerProvider.get());
  }

  public static DeviceSdkModule_ProvideDeviceRepositoryFactory create(DeviceSdkModule module,
      Provider<DeviceDAO> deviceDaoProvider, Provider<DeviceProtocol> protocolProvider,
      Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<DeviceBleSettingsManager> deviceBleSettingsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DeviceSdkModule_ProvideDeviceRepositoryFactory(module, deviceDaoProvider, protocolProvider, bluetoothDeviceManagerProvider, bluetoothManagerProvider, deviceBleSettingsManagerProvider, schedulerProvider);
  }

  public static DeviceRepository provideDeviceRepository(DeviceSdkModule instance,
      DeviceDAO deviceDao, DeviceProtocol protocol,
      BluetoothDeviceManagerProvider bluetoothDeviceManagerProvider,
      BluetoothManager bluetoothManager, DeviceBleSettingsManager deviceBleSettingsManager,
      Scheduler scheduler) {
    // A null result from the module method is rejected here with NullPointerException, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(deviceDao, protocol, bluetoothDeviceManagerProvider, bluetoothManager, deviceBleSettingsManager, scheduler));
  }
}
