/*
 * Singleton failure case of HereInputException; it holds no fields or state.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

object DeviceOccupiedException : HereInputException()
