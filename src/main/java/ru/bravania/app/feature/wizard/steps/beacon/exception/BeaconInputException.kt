/*
 * Sealed root of the beacon-input failure cases that the input screen turns into messages.
 */
package ru.bravania.app.feature.wizard.steps.beacon.exception

sealed class BeaconInputException
