/*
 * Declares the Dagger component for the device SDK. Its builder takes six externally created
 * objects as bound instances, and DeviceSdkModule turns them into the exposed interactor. Scoped
 * bindings are kept for the lifetime of each component instance.
 */
package ru.bravania.sdk.device

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.data.DeviceProtocol
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager
import ru.bravania.sdk.device.domain.DeviceInteractor

@DeviceSdkScope
@Component(modules = [
    (DeviceSdkModule::class)
])
interface DeviceSdkComponent {

    /**
     * Resolved through DeviceSdkModule. Because that provider is scoped, repeated reads on one
     * component return the same instance.
     */
    val deviceInteractor: DeviceInteractor

    @Component.Builder
    interface Builder {

        /**
         * All six setters must be called before build(). Each setter binds its argument for
         * injection by its type, so only one instance of each type can be bound.
         */
        fun build() : DeviceSdkComponent

        @BindsInstance
        fun dao(dao: DeviceDAO) : Builder

        @BindsInstance
        fun protocol(protocol: DeviceProtocol) : Builder

        @BindsInstance
        fun bluetoothDeviceManagerProvider(bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider) : Builder

        @BindsInstance
        fun bluetoothManager(bluetoothManager: BluetoothManager) : Builder

        @BindsInstance
        fun deviceBleSettingsManager(deviceBleSettingsManager: DeviceBleSettingsManager) : Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler) : Builder
    }
}
