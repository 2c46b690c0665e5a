/*
 * Parcelable payment variant that also carries a sessionId. Parcelize writes every constructor
 * property, so each added property must itself be parcelable.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemPaymentProlongDTO(
    val sessionId: Long,
    override val zoneId: Long,
    override val zoneNumber: String,
    override val duration: Int,
    override val from: Long,
    override val to: Long,
    override val address: ItemZoneAddress
) : ItemPaymentDTO()
