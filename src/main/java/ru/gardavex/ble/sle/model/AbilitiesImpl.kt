/*
 * Abilities result listing available and unavailable entries, plus an optional mode.
 */
package ru.gardavex.ble.sle.model

data class AbilitiesImpl(
    val abilities: List<String>,
    val unavailable: List<String>,
    val mode: String = MODE_EMPTY) : Abilities()
