/*
 * Parcelable pair recording whether a confirmation is in progress and for which phone number.
 */
package ru.bravania.app.feature.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemConfirmationInProgress(
    val inProgress: Boolean,
    val phoneNumber: String
) : Parcelable {

    companion object {

        /**
         * The getter builds a fresh instance on every read.
         */
        val default: ItemConfirmationInProgress
            get() = ItemConfirmationInProgress(false, "")
    }
}
