package ru.bravania.app.feature.wizard.steps.beacon.exception

/**
 * Singleton case with no branch of its own on the M13 input screen, so it falls through to
 * wiz_error_unexpected.
 */
object UndefinedException : BeaconInputException()
