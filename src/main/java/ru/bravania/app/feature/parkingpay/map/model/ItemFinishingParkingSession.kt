package ru.bravania.app.feature.parkingpay.map.model

/** ItemParkingSession: Идёт процедура завершения парковки. */
object ItemFinishingParkingSession : ItemParkingSession() {
    /**
     * Gives a fixed name for logs in place of the default object string.
     */
    override fun toString(): String = "ItemFinishingParkingSession"
}
