/*
 * Holds a phone number and a command string as plain data.
 */
package ru.bravania.app.feature.wizard.steps.beacon.model

data class BeaconImeiInfo(
    val phone: String,
    val cmd: String
)
