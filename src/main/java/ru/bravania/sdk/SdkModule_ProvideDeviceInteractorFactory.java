/*
 * Supplies a kotlin.Lazy wrapping a DeviceInteractor, which SdkModule builds from seven
 * dependencies: a CacheStorageFactory, a NetworkManager, a BluetoothDeviceManagerProvider, a
 * BluetoothManager, the SlnetComponent, a DeviceDAO and the SdkContext. The private constructor
 * only stores the module and one provider per dependency, and create() is the way in. Each get()
 * resolves all seven providers in declaration order. It forwards them to the static
 * provideDeviceInteractor, which calls the module and rejects a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.common.bluetooth.BluetoothManager;
import ru.bravania.sdk.common.network.NetworkManager;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SdkModule_ProvideDeviceInteractorFactory implements Factory<Lazy<DeviceInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * This field is a Provider of BluetoothDeviceManagerProvider, so calling get() on it returns
   * that provider object, which is passed to the module without being used here.
   */
  private final Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<DeviceDAO> deviceDAOProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideDeviceInteractorFactory(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.bluetoothDeviceManagerProvider = bluetoothDeviceManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.slnetProvider = slnetProvider;
    this.deviceDAOProvider = deviceDAOProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<DeviceInteractor> get() {
    // Every dependency is resolved eagerly on each call even though the result is a Lazy, so all
    // seven providers must succeed. They are resolved in the order cacheStorageFactory,
    // networkManager, bluetoothDeviceManager, bluetoothManager, slnet, deviceDAO, sdkContext, and
    // the first one that throws stops the rest.
    return provideDeviceInteractor(module, cacheStorageFactoryProvider.get(), networkManagerProvider.get(), bluetoothDeviceManagerProvider.get(), bluetoothManagerProvider.get(), slnetProvider.get(), deviceDAOProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideDeviceInteractorFactory create(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider, Provider<BluetoothManager> bluetoothManagerProvider, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideDeviceInteractorFactory(module, cacheStorageFactoryProvider, networkManagerProvider, bluetoothDeviceManagerProvider, bluetoothManagerProvider, slnetProvider, deviceDAOProvider, sdkContextProvider);
  }

  public static Lazy<DeviceInteractor> provideDeviceInteractor(SdkModule instance, CacheStorageFactory cacheStorageFactory, NetworkManager networkManager, BluetoothDeviceManagerProvider bluetoothDeviceManagerProvider, BluetoothManager bluetoothManager, SlnetComponent slnet, DeviceDAO deviceDAO, SdkContext sdkContext) {
    // After the null check the module's Lazy is returned unread, so this factory does not create
    // the interactor value.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractor(cacheStorageFactory, networkManager, bluetoothDeviceManagerProvider, bluetoothManager, slnet, deviceDAO, sdkContext));
  }
}
