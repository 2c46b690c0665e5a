/*
 * Zone address variant that pairs a zone id with its address text.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemZoneAddressImpl(val id: Long, val address: String) : ItemZoneAddress()
