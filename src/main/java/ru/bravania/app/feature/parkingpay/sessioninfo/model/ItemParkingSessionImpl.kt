/*
 * Holds one session's price, period, duration, car, zone, address and receipt, where some parts
 * may still be empty placeholders.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

import ru.bravania.app.feature.parkingpay.ItemParkingPrice
import ru.bravania.app.feature.parkingpay.ItemParkingPriceImpl

data class ItemParkingSessionImpl(
    val price: ItemParkingPrice,
    val period: ItemSessionPeriod,
    val duration: ItemSessionDuration,
    val carNumber: String,
    val zoneNumber: String,
    val address: String,
    val receipt: ItemReceipt,
    val justFinished: Boolean,
): ItemParkingSession() {
    /**
     * True only when price, period and duration are concrete subtypes; receipt and text fields go
     * unchecked, so an empty receipt still counts.
     */
    val allDataLoaded: Boolean
        get() = price is ItemParkingPriceImpl
                && period is ItemSessionPeriodImpl
                && duration is ItemSessionDurationImpl
}
