/*
 * Wraps the list of per-slot tariff information as one value.
 */
package ru.bravania.sdk.settings.domain.model

data class TariffsInfo(
    val slots: List<SlotTariffsInfo>
)
