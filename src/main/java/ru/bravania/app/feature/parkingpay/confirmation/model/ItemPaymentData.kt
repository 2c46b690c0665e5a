/*
 * Non-parcelable counterpart of the payment shape, holding the time span as an ItemPeriod.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

sealed class ItemPaymentData{
    abstract val zoneId: Long
    abstract val zoneNumber: String
    abstract val duration: Int
    abstract val period: ItemPeriod
    abstract val address: ItemZoneAddress
}
