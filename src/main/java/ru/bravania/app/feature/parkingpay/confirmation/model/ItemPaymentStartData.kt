/*
 * Start-of-payment data: the inherited zone, duration, period and address fields plus lat and lng
 * coordinates.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

data class ItemPaymentStartData(
    override val zoneId: Long,
    override val zoneNumber: String,
    override val duration: Int,
    override val period: ItemPeriod,
    override val address: ItemZoneAddress,
    val lat: Double,
    val lng: Double
) : ItemPaymentData()
