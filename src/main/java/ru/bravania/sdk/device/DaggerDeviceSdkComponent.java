/*
 * Builds the device component from six required inputs: a BluetoothDeviceManagerProvider, a
 * BluetoothManager, a DeviceProtocol, a DeviceDAO, a DeviceBleSettingsManager and a Scheduler. The
 * builder checks each input when it is set and again in build(), then passes them, with a new
 * DeviceSdkModule, to the implementation. There the inputs become constant providers. The
 * repository factory consumes all six, and the interactor factory consumes the cached repository
 * plus the same Scheduler. getDeviceInteractor() is the implementation's only accessor, so the
 * repository is created lazily on the first interactor request, and both objects are then cached
 * per component.
 */
package ru.bravania.sdk.device;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.common.bluetooth.BluetoothManager;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.device.data.DeviceProtocol;
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider;
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.device.domain.DeviceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeviceSdkComponent {
  private DaggerDeviceSdkComponent() {
  }

  public static DeviceSdkComponent.Builder builder() {
    return new Builder();
  }

  // Holds the inputs until build(). Each field stays null until its setter is called; setters can
  // be called in any order or repeated, and the last value wins.
  private static final class Builder implements DeviceSdkComponent.Builder {
    private BluetoothDeviceManagerProvider bluetoothDeviceManagerProvider;

    private BluetoothManager bluetoothManager;

    private DeviceProtocol protocol;

    private DeviceDAO dao;

    private DeviceBleSettingsManager deviceBleSettingsManager;

    private Scheduler scheduler;

    @Override
    public Builder bluetoothDeviceManagerProvider(
        BluetoothDeviceManagerProvider bluetoothDeviceManagerProvider) {
      // checkNotNull throws NullPointerException on a null argument, so each field is either unset
      // or non-null.
      this.bluetoothDeviceManagerProvider = Preconditions.checkNotNull(bluetoothDeviceManagerProvider);
      return this;
    }

    @Override
    public Builder bluetoothManager(BluetoothManager bluetoothManager) {
      this.bluetoothManager = Preconditions.checkNotNull(bluetoothManager);
      return this;
    }

    @Override
    public Builder protocol(DeviceProtocol protocol) {
      this.protocol = Preconditions.checkNotNull(protocol);
      return this;
    }

    @Override
    public Builder dao(DeviceDAO dao) {
      this.dao = Preconditions.checkNotNull(dao);
      return this;
    }

    @Override
    public Builder deviceBleSettingsManager(DeviceBleSettingsManager deviceBleSettingsManager) {
      this.deviceBleSettingsManager = Preconditions.checkNotNull(deviceBleSettingsManager);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public DeviceSdkComponent build() {
      // All six inputs are required. The first unset one, checked in this order, causes an
      // IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(bluetoothDeviceManagerProvider, BluetoothDeviceManagerProvider.class);
      Preconditions.checkBuilderRequirement(bluetoothManager, BluetoothManager.class);
      Preconditions.checkBuilderRequirement(protocol, DeviceProtocol.class);
      Preconditions.checkBuilderRequirement(dao, DeviceDAO.class);
      Preconditions.checkBuilderRequirement(deviceBleSettingsManager, DeviceBleSettingsManager.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // The module is created here rather than supplied by the caller, so each component has its
      // own module instance.
      return new DeviceSdkComponentImpl(new DeviceSdkModule(), bluetoothDeviceManagerProvider, bluetoothManager, protocol, dao, deviceBleSettingsManager, scheduler);
    }
  }

  private static final class DeviceSdkComponentImpl implements DeviceSdkComponent {
    private final DeviceSdkComponentImpl deviceSdkComponentImpl = this;

    Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider;

    Provider<BluetoothManager> bluetoothManagerProvider;

    Provider<DeviceProtocol> protocolProvider;

    Provider<DeviceDAO> daoProvider;

    Provider<DeviceBleSettingsManager> deviceBleSettingsManagerProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<DeviceInteractor> provideDeviceInteractorProvider;

    Provider<DeviceRepository> provideDeviceRepositoryProvider;

    DeviceSdkComponentImpl(DeviceSdkModule deviceSdkModuleParam,
        BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        BluetoothManager bluetoothManagerParam, DeviceProtocol protocolParam, DeviceDAO daoParam,
        DeviceBleSettingsManager deviceBleSettingsManagerParam, Scheduler schedulerParam) {

      initialize(deviceSdkModuleParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, protocolParam, daoParam, deviceBleSettingsManagerParam, schedulerParam);

    }

    private void initialize(final DeviceSdkModule deviceSdkModuleParam,
        final BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        final BluetoothManager bluetoothManagerParam, final DeviceProtocol protocolParam,
        final DeviceDAO daoParam, final DeviceBleSettingsManager deviceBleSettingsManagerParam,
        final Scheduler schedulerParam) {
      // The six InstanceFactory wrappers just return the given objects, so the order of these
      // lines does not matter; only the two DoubleCheck lines below depend on order.
      this.daoProvider = InstanceFactory.create(daoParam);
      this.protocolProvider = InstanceFactory.create(protocolParam);
      this.bluetoothDeviceManagerProvider = InstanceFactory.create(bluetoothDeviceManagerProviderParam);
      this.bluetoothManagerProvider = InstanceFactory.create(bluetoothManagerParam);
      this.deviceBleSettingsManagerProvider = InstanceFactory.create(deviceBleSettingsManagerParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // The repository provider must be assigned before the interactor line, because create()
      // stores the provider reference it is given. Swapping the two lines would hand the
      // interactor factory a null, and its first get() would fail with NullPointerException.
      this.provideDeviceRepositoryProvider = DoubleCheck.provider(DeviceSdkModule_ProvideDeviceRepositoryFactory.create(deviceSdkModuleParam, daoProvider, protocolProvider, bluetoothDeviceManagerProvider, bluetoothManagerProvider, deviceBleSettingsManagerProvider, schedulerProvider));
      // Both factories receive the same schedulerProvider, so the repository and the interactor
      // get the same Scheduler object. For example, the first getDeviceInteractor() call creates
      // the repository once and then the interactor; a second call returns that interactor without
      // touching either factory.
      this.provideDeviceInteractorProvider = DoubleCheck.provider(DeviceSdkModule_ProvideDeviceInteractorFactory.create(deviceSdkModuleParam, provideDeviceRepositoryProvider, schedulerProvider));
    }

    @Override
    public DeviceInteractor getDeviceInteractor() {
      return provideDeviceInteractorProvider.get();
    }
  }
}
