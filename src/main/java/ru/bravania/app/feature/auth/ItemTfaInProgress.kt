/*
 * Parcelable state recording whether a Tfa step is running and for which phone number.
 */
package ru.bravania.app.feature.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemTfaInProgress(
    val inProgress: Boolean,
    val phoneNumber: String
) : Parcelable {

    companion object {
        /**
         * This getter builds a new idle instance on every access.
         */
        val default: ItemTfaInProgress
            get() = ItemTfaInProgress(false, "")
    }
}
