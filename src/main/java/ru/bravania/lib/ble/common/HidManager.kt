package ru.bravania.lib.ble.common

import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.lib.ble.common.model.ConnectionState
import ru.bravania.lib.ble.common.model.ConnectionStateChanged

/**
 * HID profile operations on a BLE device, exposed as Rx streams and Singles.
 */
interface HidManager {

    /**
     * Поток, в котором отображается состояние подключения hid-профиля.
     */
    fun observeConnectionState(device: RxBleDevice): Flowable<ConnectionStateChanged>

    /**
     * Подключаем hid-device к телефону.
     */
    fun connectHidProfile(device: RxBleDevice): Single<Boolean>

    fun connectHidProfile(device: RxBleDevice, delay: Long): Single<Boolean>

    /**
     * Отключаем hid-device к телефону.
     */
    fun disconnectHidProfile(device: RxBleDevice): Single<Boolean>

    /**
     * Получить состояние подключения hid-профиля
     *
     * @see ConnectionState
     */
    fun getHidConnectionState(device: RxBleDevice): Single<ConnectionState>

    /**
     * Если "на руках" устройства нет признаков HID-профиля,
     * то подключить такой профиль мы не можем, даже если оно относится к этой группе
     */
    fun isHid(device: RxBleDevice): Single<Boolean>

    /**
     * Referenced as HidManager.TAG. It is separate from the package-level TAG "BondManager".
     */
    companion object {
        val TAG: String = "HidManager"
    }
}
