/*
 * A stateless singleton case of BeaconM25InputException, matched by identity.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception

object DeviceAlreadyMineException : BeaconM25InputException()
