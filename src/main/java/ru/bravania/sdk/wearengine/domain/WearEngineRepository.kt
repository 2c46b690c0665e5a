/*
 * Data-layer contract that the interactor delegates to one-to-one with matching signatures.
 * Implementations do the actual watch communication, and the interactor adds scheduling on top.
 */
package ru.bravania.sdk.wearengine.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.wearengine.receiver.WearProxy
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItem
import ru.bravania.sdk.wearengine.domain.model.WatchConfiguration

interface WearEngineRepository {

    fun checkIsHuaweiWatchAvailable(): Single<Boolean>
    /**
     * The parameter is named config here, and the interactor passes its watchConfiguration through
     * unchanged.
     */
    fun checkHuaweiWatchConnection(config: WatchConfiguration): Single<DeviceWearItem>

    /**
     * Отправка сообщения на часы
     */
    fun sendMessageToHuaweiWatch(message: String): Completable

    /**
     * Подключиться к каналу передачи данных
     */
    fun registerDataReceiver(receiver: WearProxy): Completable

    /**
     * Отключиться от каналу передачи данных
     */
    fun unregisterDataReceiver(receiver: WearProxy): Completable

    /**
     * Закрыть соединение
     */
    fun closeHuaweiWatchConnection(receiver: WearProxy)
}
