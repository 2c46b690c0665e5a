package ru.bravania.app.informing.availabilitymanager

/**
 * Per device and phone flag telling whether the informing about an expiring option was already
 * shown.
 */
interface BalanceInformingStorage {

    /** Проверяет флаг отправки информирующего о том что будет списана опция
     * @param deviceId Id устройства
     * @param phone Номер телефона*/
    fun isShownDayBefore(deviceId: Long, phone: String): Boolean

    /** Устанавливает флаг отправки информирующего о том что будет списана опция
     * @param deviceId Id устройства
     * @param phone Номер телефона
     * @param shown Флаг*/
    fun setShownDayBefore(deviceId: Long, phone: String, shown: Boolean)

}
