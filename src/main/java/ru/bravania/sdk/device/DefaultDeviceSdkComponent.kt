/*
 * Builds the generated Dagger component from six supplied collaborators and delegates the whole
 * DeviceSdkComponent interface to it. Callers can then read deviceInteractor without calling the
 * Dagger builder themselves.
 */
package ru.bravania.sdk.device

import io.reactivex.Scheduler
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.data.DeviceProtocol
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.data.bluetooth.DeviceBleSettingsManager

/**
 * The component is built once, during construction. Each builder call binds one constructor
 * argument, and build() fails if any of the six instances is left unbound.
 */
class DefaultDeviceSdkComponent (private val bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider,
                                 private val bluetoothManager: BluetoothManager,
                                 private val protocol: DeviceProtocol,
                                 private val dao: DeviceDAO,
                                 private val deviceBleSettingsManager: DeviceBleSettingsManager,
                                 private val scheduler: Scheduler) : DeviceSdkComponent by DaggerDeviceSdkComponent.builder()
        .bluetoothDeviceManagerProvider(bluetoothDeviceManagerProvider)
    .bluetoothManager(bluetoothManager)
    .protocol(protocol).dao(dao).deviceBleSettingsManager(deviceBleSettingsManager)
    .scheduler(scheduler)
    .build()
