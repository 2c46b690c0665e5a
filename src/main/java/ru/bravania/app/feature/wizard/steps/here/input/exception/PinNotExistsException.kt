/*
 * Data-free singleton case among the HereInputException subtypes.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

object PinNotExistsException : HereInputException()
