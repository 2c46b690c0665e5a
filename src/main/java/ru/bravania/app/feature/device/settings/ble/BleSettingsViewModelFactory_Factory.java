/*
 * Supplies BleSettingsViewModelFactory instances to Dagger from six providers: app configuration,
 * the device interactor, the demo manager, the navigator, the Bluetooth serial manager and a
 * Scheduler. create only stores the providers. Every get reads all six in field order and passes
 * the values through newInstance to the constructor. Each call therefore returns a new factory,
 * sharing nothing with earlier calls beyond what the providers themselves return.
 */
package ru.bravania.app.feature.device.settings.ble;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.ble.BluetoothDeviceSerialManager;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class BleSettingsViewModelFactory_Factory implements Factory<BleSettingsViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<BluetoothDeviceSerialManager> bluetoothDeviceSerialManagerProvider;

  /**
   * Scheduler passed on under the uiScheduler name; the thread it uses is set by whatever binding
   * supplies it.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances are obtained only through create; it reads none of the providers.
   */
  private BleSettingsViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<BluetoothDeviceSerialManager> bluetoothDeviceSerialManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.bluetoothDeviceSerialManagerProvider = bluetoothDeviceSerialManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BleSettingsViewModelFactory get() {
    // Provider reads happen here rather than at construction, so dependencies are resolved each
    // time a factory is requested.
    return newInstance(appConfigProvider.get(), deviceInteractorProvider.get(), demoManagerProvider.get(), navigatorProvider.get(), bluetoothDeviceSerialManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static BleSettingsViewModelFactory_Factory create(
      Provider<AppConfig> appConfigProvider, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<BluetoothDeviceSerialManager> bluetoothDeviceSerialManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BleSettingsViewModelFactory_Factory(appConfigProvider, deviceInteractorProvider, demoManagerProvider, navigatorProvider, bluetoothDeviceSerialManagerProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory from values already resolved, without touching providers, and passes them
   * to the constructor in declaration order.
   */
  public static BleSettingsViewModelFactory newInstance(AppConfig appConfig,
      DeviceInteractor deviceInteractor, DemoManager demoManager,
      DeviceFeatureNavigator navigator,
      BluetoothDeviceSerialManager bluetoothDeviceSerialManager, Scheduler uiScheduler) {
    return new BleSettingsViewModelFactory(appConfig, deviceInteractor, demoManager, navigator, bluetoothDeviceSerialManager, uiScheduler);
  }
}
