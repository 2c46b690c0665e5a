/*
 * Dagger module that wires the device SDK. The repository is built from the five bound
 * collaborators plus the scheduler, and the interactor is built from that repository and the same
 * scheduler.
 */
package ru.bravania.sdk.device

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.data.DeviceProtocol
import ru.bravania.sdk.device.data.DeviceRepositoryImpl
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.DeviceInteractorImpl
import ru.bravania.sdk.device.domain.DeviceRepository

@Module
class DeviceSdkModule {
    /**
     * Scoped with DeviceSdkScope, so one repository is created per component and shared by every
     * consumer within it.
     */
    @Provides
    @DeviceSdkScope
    fun provideDeviceRepository(deviceDao: DeviceDAO,
                                protocol: DeviceProtocol,
                                bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider,
                                bluetoothManager: BluetoothManager,
                                deviceBleSettingsManager: DeviceBleSettingsManager,
                                scheduler: Scheduler) : DeviceRepository {
        return DeviceRepositoryImpl(deviceDao,
                protocol,
                bluetoothDeviceManagerProvider,
                bluetoothManager,
                deviceBleSettingsManager,
                scheduler)
    }

    /**
     * Receives the scoped repository from the provider above. The interactor is scoped as well, so
     * it is created once per component.
     */
    @Provides
    @DeviceSdkScope
    fun provideDeviceInteractor(repository: DeviceRepository, scheduler: Scheduler) : DeviceInteractor = DeviceInteractorImpl(repository, scheduler)
}
