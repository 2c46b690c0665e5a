/*
 * Parcelable payment variant with no sessionId but with lat and lng coordinates. Parcelize writes
 * every constructor property, including those two Doubles.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemPaymentStartDTO(
    override val zoneId: Long,
    override val zoneNumber: String,
    override val duration: Int,
    override val from: Long,
    override val to: Long,
    override val address: ItemZoneAddress,
    val lat: Double,
    val lng: Double,
) : ItemPaymentDTO()
