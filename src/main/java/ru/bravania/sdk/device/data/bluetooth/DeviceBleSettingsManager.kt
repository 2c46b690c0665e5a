package ru.bravania.sdk.device.data.bluetooth

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.device.data.model.DeviceBlePair

/**
 * Менеджер, отвечающий за управление настройками bluetooth-подключения
 * к устройству.
 */
interface DeviceBleSettingsManager {
    /**
     * Сохранить информацию о методе подключения к bluetooth-устройству
     * для каждого устройства.
     *
     * @param deviceBlePair модель сохраняемого метода подключения.
     */
    fun saveBlePair(deviceBlePair: DeviceBlePair): Completable

    /**
     * Предоставляет настройки подключения к bluetooth-устройству
     * автомобиля.
     *
     * @param deviceId идентификатор устройства.
     */
    fun getBlePair(deviceId: Long): Single<DeviceBlePair>
}
