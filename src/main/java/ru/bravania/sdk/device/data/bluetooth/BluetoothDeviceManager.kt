package ru.bravania.sdk.device.data.bluetooth

import io.reactivex.Flowable
import ru.bravania.sdk.device.data.model.ConnectionState
import ru.bravania.sdk.device.domain.model.Device

/**
 * BluetoothDeviceManagerDummy implements this with streams that never emit and start/stop that
 * only log.
 */
interface BluetoothDeviceManager {
    /**
     * Состояние подключения к Bluetooth-устройству.
     */
    val connectionState: Flowable<ConnectionState>

    /**
     * Текущее устройство с актуальной информацией о подключении/отключении
     * от Bluetooth-устройства.
     */
    val device: Flowable<Device>

    /**
     * Запускает подключение к bluetooth устройству.
     *
     * @param address MAC-адрес bluetooth устройства.
     */
    fun start(address: String)

    /**
     * Останавливает выполнение текущей операции.
     */
    fun stop()
}
