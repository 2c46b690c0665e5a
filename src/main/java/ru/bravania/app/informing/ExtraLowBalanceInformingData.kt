/*
 * Parcelable informing payload holding a url, an operator and a phone. The phone is either a
 * wrapped number string or the PhoneEmpty singleton.
 */
package ru.bravania.app.informing

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraLowBalanceInformingData(
    val url: String,
    val phone: Phone,
    val operator: String
) : InformingData() {
    @Parcelize
    data class PhoneImpl(val phone: String) : Phone()

    @SuppressLint("ParcelCreator")
    @Parcelize
    object PhoneEmpty : Phone() {
        /**
         * A fixed name replaces the object's default identity-based string.
         */
        override fun toString() = "PhoneEmpty"
    }

    sealed class Phone : Parcelable
}
