/*
 * Stateless address variant whose toString returns the bare name instead of the default
 * identity-hash form.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import kotlinx.parcelize.Parcelize

@Parcelize
object ItemZoneAddressUnavailable : ItemZoneAddress() {
    override fun toString(): String = "ItemZoneAddressUnavailable"
}
