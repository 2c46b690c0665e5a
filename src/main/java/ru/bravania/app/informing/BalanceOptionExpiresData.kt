/*
 * Parcelable informing payload that carries only one date string.
 */
package ru.bravania.app.informing

import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceOptionExpiresData(val date: String) : InformingData()
