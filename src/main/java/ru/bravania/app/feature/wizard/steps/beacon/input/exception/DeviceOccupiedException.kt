/*
 * Singleton case of BeaconInputException with no fields; it can be matched with `is` or equality.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input.exception

object DeviceOccupiedException : BeaconInputException()
