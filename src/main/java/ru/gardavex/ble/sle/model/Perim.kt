/*
 * Seven independent Boolean flags, compared and copied as one data class value.
 */
package ru.gardavex.ble.sle.model

data class Perim(
    val isPedalBrake: Boolean,
    val isDoors: Boolean,
    val isHandBrake: Boolean,
    val isGearboxP: Boolean,
    val isHood: Boolean,
    val isIgn: Boolean,
    val isTrunk: Boolean
)
