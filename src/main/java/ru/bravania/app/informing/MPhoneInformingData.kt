/*
 * Parcelable informing payload that carries the device phone number as text.
 */
package ru.bravania.app.informing

import kotlinx.parcelize.Parcelize

@Parcelize
data class MPhoneInformingData(
    val devicePhone: String
) : InformingData()
