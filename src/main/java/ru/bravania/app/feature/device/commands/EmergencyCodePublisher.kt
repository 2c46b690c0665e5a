/*
 * Accepts an emergency code to pass on to listeners.
 */
package ru.bravania.app.feature.device.commands

interface EmergencyCodePublisher {

    fun publishEmergencyCode(code: String)
}
