package ru.bravania.app.informing.availabilitymanager

/**
 * Per device and phone time of the last extra-low balance informing, used to allow it at most once
 * a month.
 */
interface ExtraLowBalanceInformingStorage {

    /** Возвращает время показа информирующего для данного устройство и номера телефона
     * @return Время показа в [Long] или null, если время не сохранено
     * @param deviceId Id устройства
     * @param phone Номер телефона*/
    fun getShowTs(deviceId: Long, phone: String): Long?

    /** Устанавливает время показа информирующего для данного устройство и номера телефона
     * @param deviceId Id устройства
     * @param phone Номер телефона
     * @param ts Время показа в [Long]*/
    fun setShowTs(deviceId: Long, phone: String, ts: Long)

}
