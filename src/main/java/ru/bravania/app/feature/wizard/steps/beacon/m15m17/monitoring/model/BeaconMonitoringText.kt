/*
 * Monitoring text is either a description holding phone and cmd, or a question.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model

sealed class BeaconMonitoringText {
    data class Description(val phone: String, val cmd: String) : BeaconMonitoringText()
    object Question : BeaconMonitoringText()
}
