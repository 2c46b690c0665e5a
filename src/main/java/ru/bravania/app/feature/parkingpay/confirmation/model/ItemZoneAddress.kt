/*
 * Sealed parcelable base for zone addresses, letting a when over the variants be exhaustive.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import android.os.Parcelable

sealed class ItemZoneAddress : Parcelable
