/*
 * Holds a phone string and a command string, both required and non-null.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei.model

data class BeaconImeiInfo(
    val phone : String,
    val cmd : String,
)
