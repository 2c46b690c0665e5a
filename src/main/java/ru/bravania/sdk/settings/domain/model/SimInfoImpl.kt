/*
 * Holds SIM details as a list of SimSlotNumber entries; nothing here stops that list from being
 * empty.
 */
package ru.bravania.sdk.settings.domain.model

data class SimInfoImpl(val simList: List<SimSlotNumber>) : SimInfo()
