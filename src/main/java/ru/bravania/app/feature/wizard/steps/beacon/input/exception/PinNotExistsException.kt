/*
 * Singleton BeaconInputException case; it has no payload, so there is one shared instance.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input.exception

object PinNotExistsException : BeaconInputException()
