/*
 * Parcelable common shape of a payment, with zone, duration, from/to bounds and address; each
 * subclass adds its own fields.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import android.os.Parcelable

sealed class ItemPaymentDTO : Parcelable {
    abstract val zoneId: Long
    abstract val zoneNumber: String
    abstract val duration: Int
    abstract val from: Long
    abstract val to: Long
    abstract val address: ItemZoneAddress
}
