/*
 * Parcelable expiration choice that carries the same day, hour and minute fields as
 * ExpirationTime.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemTrunkExpirationTimeImpl(
    val day: Int,
    val hour: Int,
    val minute: Int
): ItemTrunkExpirationTime()
