/*
 * Plain holder pairing a phone number with an integer ttl, not Parcelable.
 */
package ru.bravania.app.feature.profile.confirm.model

data class ConfirmationData (
    val phoneNumber: String,
    val ttl: Int
)
