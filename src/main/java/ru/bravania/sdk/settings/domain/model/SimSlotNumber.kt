/*
 * Pairs a SimNumber with a SimSlot; two values are equal when both parts are equal.
 */
package ru.bravania.sdk.settings.domain.model

data class SimSlotNumber(
    val number: SimNumber,
    val slot: SimSlot
)
