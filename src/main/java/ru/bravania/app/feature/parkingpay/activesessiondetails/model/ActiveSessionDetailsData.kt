/*
 * Carries the parking zone number, address and hourly price, made Parcelable through Parcelize.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSessionDetailsData(
    val zoneNumber: String,
    val address: String,
    val pricePerHour: Double
) : Parcelable
