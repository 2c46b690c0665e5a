/*
 * Zone address variant that carries only an id, with no address text.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemZoneAddressEmpty(val id: Long) : ItemZoneAddress()
