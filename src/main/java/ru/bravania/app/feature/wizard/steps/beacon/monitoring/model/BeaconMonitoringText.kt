/*
 * Names the two texts of the beacon monitoring step: a plain question, or a description that
 * carries a phone and a command.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring.model

sealed class BeaconMonitoringText {

    object Question : BeaconMonitoringText()

    data class Description(
        val phone: String,
        val cmd: String
    ) : BeaconMonitoringText()
}
