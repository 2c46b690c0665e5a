/*
 * Slot integer, phone number and option id, kept as plain values with no validation.
 */
package ru.bravania.sdk.settings.domain.model

data class TariffInfo(
    val slot: Int,
    val phoneNumber: String,
    val optionId: String
)
