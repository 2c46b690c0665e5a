/*
 * Non-parcelable payment variant with a sessionId plus the shared fields, its span held as an
 * ItemPeriod.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

data class ItemPaymentProlongData(
    val sessionId: Long,
    override val zoneId: Long,
    override val zoneNumber: String,
    override val duration: Int,
    override val period: ItemPeriod,
    override val address: ItemZoneAddress
) : ItemPaymentData()
