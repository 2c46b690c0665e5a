package ru.bravania.app.feature.wizard.steps.beacon.exception

/**
 * Data-free singleton case; the M13 input screen shows wiz_error_201 for it.
 */
object DeviceAlreadyMineException : BeaconInputException()
