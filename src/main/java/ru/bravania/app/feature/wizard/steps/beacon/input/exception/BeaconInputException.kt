/*
 * Sealed root of the beacon input failure kinds, so a `when` over its subclasses can be
 * exhaustive.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input.exception

sealed class BeaconInputException {
}
