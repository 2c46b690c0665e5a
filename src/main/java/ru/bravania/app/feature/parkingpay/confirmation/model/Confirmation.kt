/*
 * Two possible answers to a confirmation, parcelable so they fit in a Bundle.
 */
package ru.bravania.app.feature.parkingpay.confirmation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Confirmation : Parcelable {
    CONFIRMED,
    REJECTED;
}
