package ru.bravania.app.feature.parkingpay.map.model

/** ItemParkingSession: Неизвестно, идёт ли в текущий момент сессия парковки. */
object ItemParkingSessionIdle : ItemParkingSession() {
    /**
     * Gives a fixed name for logs in place of the default object string.
     */
    override fun toString(): String = "ItemParkingSessionIdle"
}
